package app.routing;

/**
 * A route that RouteFactory builds.
 */
interface Route {
}
