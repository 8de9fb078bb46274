package B.U;

/**
 * Routing role: node router. RouterRegistry keys the role's object by this class.
 */
public interface yo {
}
