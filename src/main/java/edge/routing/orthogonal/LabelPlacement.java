package edge.routing.orthogonal;

import graphkit.geom.Rectangle;

import java.util.List;

/**
 * One piece of an edge's route, from a start area to an end area. The ports it starts and ends
 * at are kept apart from these areas.
 */
class LabelPlacement {
    Rectangle start;
    private final Rectangle end;
    List startPorts;
    List endPorts;
    // The layout once LayoutBuilder has built it, else null.
    SegmentLayout layout;
    private final PortSpec portSpec = new PortSpec();

    LabelPlacement(Rectangle start, Rectangle end) {
        this.start = start;
        this.end = end;
    }

    SegmentLayout getPlacement() {
        return layout;
    }

    Rectangle getStart() {
        return start;
    }

    Rectangle getEnd() {
        return end;
    }

    void setStart(List ports) {
        startPorts = ports;
    }

    void setEnd(List ports) {
        endPorts = ports;
    }

    PortSpec getPortSpec() {
        return portSpec;
    }
}
