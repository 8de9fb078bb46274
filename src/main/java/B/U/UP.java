package B.U;

/**
 * Routing role: splitter. RouterRegistry keys the role's object by this class.
 */
public interface UP {
}
