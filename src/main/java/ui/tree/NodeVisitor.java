/*
 * A single-method callback that takes a graph Node.
 */
package ui.tree;

import app.graph.Node;

public interface NodeVisitor
{
	void visit(Node graph);
}
