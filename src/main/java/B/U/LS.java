package B.U;

/**
 * Routing role: locator. RouterRegistry keys the role's object by this class.
 */
public interface LS {
}
