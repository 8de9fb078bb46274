package ui.tree;

/**
 * Marks the constructors that only the classes of this package call; callers pass null.
 */
final class AccessTag
{
}
