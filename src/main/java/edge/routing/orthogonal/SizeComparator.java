package edge.routing.orthogonal;

import graphkit.layout.LabelBox;

import java.util.Comparator;

/**
 * Orders labels by their longer side, largest first; flag reverses the order.
 */
class SizeComparator implements Comparator {
    private final boolean flag;

    SizeComparator(boolean flag) {
        this.flag = flag;
    }

    public int compare(Object a, Object b) {
        int c = Double.compare(extent((LabelBox) b), extent((LabelBox) a));
        return flag ? -c : c;
    }

    private static double extent(LabelBox lb) {
        return Math.max(lb.getWidth(), lb.getHeight());
    }
}
