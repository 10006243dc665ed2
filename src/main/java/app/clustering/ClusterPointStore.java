package app.clustering;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search map's points (the ClusterItemStore that BaseSearchResultMapFragmentViewModelImpl fills):
 * items added or cleared wait until flush, which makes them the points a cluster manager places.
 */
public class ClusterPointStore implements ClusterItemStore<ClusterPoint> {

    private final List<ClusterPoint> pending = new ArrayList<>();
    private volatile List<ClusterPoint> points = Collections.emptyList();

    @Override
    public synchronized void addItems(List<? extends ClusterPoint> items) {
        pending.addAll(items);
    }

    @Override
    public synchronized void clear() {
        pending.clear();
    }

    @Override
    public synchronized void flush() {
        points = Collections.unmodifiableList(new ArrayList<>(pending));
    }

    /** The points as of the last flush. */
    public List<ClusterPoint> getPoints() {
        return points;
    }
}
