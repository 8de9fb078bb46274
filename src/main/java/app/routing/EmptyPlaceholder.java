/*
 * Declares an empty public class with no fields or methods.
 */
package app.routing;

public class EmptyPlaceholder {
}
