package ui.tree;

/**
 * The tree aspect of a node realizer configuration.
 */
public interface TreeConfigurator
{
}
