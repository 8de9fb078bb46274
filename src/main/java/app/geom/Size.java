package app.geom;

/**
 * A width and height limit of a node.
 */
public class Size
{
}
