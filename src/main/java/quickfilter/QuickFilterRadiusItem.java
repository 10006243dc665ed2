/*
 * Quick filter item for a subway-or-radius filter value, with a radius click handler that is told
 * whether the click came from the quick filter.
 */
package quickfilter;

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius;

import filteritems.QuickFilterItemViewModel;

public interface QuickFilterRadiusItem extends QuickFilterItemViewModel<FilterSubwayOrRadius> {
    void onRadiusClick(boolean isFromQuickFilter);
}
