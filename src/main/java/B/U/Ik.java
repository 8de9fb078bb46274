package B.U;

/**
 * Routing role: tidier. RouterRegistry keys the role's object by this class.
 */
public interface Ik {
}
