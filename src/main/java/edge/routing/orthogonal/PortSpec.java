package edge.routing.orthogonal;

/**
 * The offsets of a placement's start and end ports from their points.
 */
class PortSpec {
    double startOffset;
    double endOffset;

    void setStartOffset(double offset) {
        startOffset = offset;
    }

    void setEndOffset(double offset) {
        endOffset = offset;
    }
}
