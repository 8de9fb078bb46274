package app.util;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.GraphEdge;

/**
 * Makes the copies of nodes and edges in a target graph; null means "no copy".
 */
public interface CopyFactory
{
	Edge copyNode(Graph target, Edge node);

	GraphEdge copyEdge(Graph target, Edge source, Edge targetNode, GraphEdge edge);
}
