package B.U;

/**
 * Routing role: joiner. RouterRegistry keys the role's object by this class.
 */
public interface B3 {
}
