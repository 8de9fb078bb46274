package B.U;

/**
 * Routing role: placer. RouterRegistry keys the role's object by this class.
 */
public interface PM {
}
