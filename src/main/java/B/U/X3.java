package B.U;

/**
 * Routing role: sorter. RouterRegistry keys the role's object by this class.
 */
public interface X3 {
}
