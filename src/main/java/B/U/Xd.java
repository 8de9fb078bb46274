package B.U;

/**
 * Routing role: spacer. RouterRegistry keys the role's object by this class.
 */
public interface Xd {
}
