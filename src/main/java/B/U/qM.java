package B.U;

/**
 * Routing role: cleaner. RouterRegistry keys the role's object by this class.
 */
public interface qM {
}
