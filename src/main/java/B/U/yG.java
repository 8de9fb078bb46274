package B.U;

/**
 * Routing role: edge router. RouterRegistry keys the role's object by this class.
 */
public interface yG {
}
