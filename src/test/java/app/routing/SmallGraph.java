package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A 400 x 300 view whose model and pixel coordinates coincide, over two nodes with labels, a port
 * and an edge with a bend and a label.
 */
class SmallGraph {
    final Disposable graph = new Disposable();
    final JPanel panel = new JPanel();
    final GraphView view = new GraphView(panel, graph);
    final Edge a = new Edge("a");
    final Edge b = new Edge("b");
    final GraphEdge edge;
    final NodePort port;
    final Bend bend;

    SmallGraph() {
        panel.setSize(400, 300);
        view.setViewCenter(200, 150);
        graph.add(a);
        graph.add(b);
        graph.flagsOf(a).setFrame(20, 20, 40, 40);
        graph.flagsOf(a).addLabel("A").setFrame(25, 25, 30, 10); // inside a
        graph.flagsOf(b).setFrame(200, 20, 40, 40);
        graph.flagsOf(b).addLabel("").setFrame(205, 45, 30, 10); // inside b
        graph.flagsOf(b).addLabel("B").setFrame(200, 65, 40, 10); // below b
        port = graph.flagsOf(b).addPort(); // left of b
        port.setFrame(190, 35, 10, 10);
        port.setConnected(true);
        port.addLabel("p").setFrame(191, 36, 8, 8);
        edge = graph.createEdge(a, b); // (40,40) to (130,120) to (220,40)
        bend = graph.edgeNodes(edge).addBend(130, 120);
        graph.edgeNodes(edge).addLabel("E").setFrame(120, 130, 20, 10);
    }

    void send(int id, int x, int y, int modifiers, int button) {
        panel.dispatchEvent(new MouseEvent(panel, id, 1, modifiers, x, y, 1, false, button));
    }
}
