package app.routing;

/**
 * The bend handler role of the default routing config.
 */
public class DefaultBendHandler implements B.U.ss {
}
