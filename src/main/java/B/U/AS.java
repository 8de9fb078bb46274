package B.U;

/**
 * Routing role: marker. RouterRegistry keys the role's object by this class.
 */
public interface AS {
}
