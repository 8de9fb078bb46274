package graphkit.layout.stage;

import graphkit.layout.RoutingGraph;

/**
 * A step that moves nodes of a graph.
 */
public interface LayoutStage {
    // Node data a stage reads the sizes of the nodes it moves from.
    Object KEY = new Object();

    void setMode(byte mode);

    void setPriority(byte priority);

    void setSettings(Object settings);

    void setLevel(int level);

    void doLayout(RoutingGraph graph);
}
