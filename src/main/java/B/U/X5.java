package B.U;

/**
 * Routing role: calculator. RouterRegistry keys the role's object by this class.
 */
public interface X5 {
}
