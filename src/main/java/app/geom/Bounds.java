package app.geom;

/**
 * Bounds of a painted item.
 */
public class Bounds
{
}
