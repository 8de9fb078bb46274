package B.U;

/**
 * Routing role: path calculator. RouterRegistry keys the role's object by this class.
 */
public interface y8 {
}
