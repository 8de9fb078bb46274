package B.U;

/**
 * Routing role: fitter. RouterRegistry keys the role's object by this class.
 */
public interface Ub {
}
