/*
 * Comparator over SubwayStation objects that are typed only as Object; any other element type
 * fails the cast.
 */
package app.subway;

import java.util.Comparator;

import ru.melrivel.app2.components.models.subway.SubwayStation;

// Orders selected stations before unselected ones.
public final class SubwayStationComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Negation maps selected to false, which Boolean.compare ranks before true; equal flags
        // give 0, so a stable sort keeps their earlier order.
        return Boolean.compare(!((SubwayStation) first).isSelected(), !((SubwayStation) second).isSelected());
    }
}
