package edge.routing.orthogonal;

import graphkit.layout.LabelBox;

import java.util.Comparator;

/**
 * Orders labels by their longer side, largest first, or smallest first when reversed.
 */
class SizeComparator implements Comparator {
    private final boolean reversed;

    SizeComparator(boolean reversed) {
        this.reversed = reversed;
    }

    public int compare(Object a, Object b) {
        int c = Double.compare(extent((LabelBox) b), extent((LabelBox) a));
        return reversed ? -c : c;
    }

    private static double extent(LabelBox lb) {
        return Math.max(lb.getWidth(), lb.getHeight());
    }
}
