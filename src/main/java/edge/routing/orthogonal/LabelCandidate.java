package edge.routing.orthogonal;

/**
 * Sets the room kept around label obstacles.
 */
class LabelCandidate {
    void setSpacing(ObstacleBounds b, double spacing) {
        b.spacing = spacing;
    }
}
