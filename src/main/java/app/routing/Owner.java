package app.routing;

/**
 * The owner a helper is made for.
 */
class Owner {
}
