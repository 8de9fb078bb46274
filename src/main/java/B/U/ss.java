package B.U;

/**
 * Routing role: bend handler. RouterRegistry keys the role's object by this class.
 */
public interface ss {
}
