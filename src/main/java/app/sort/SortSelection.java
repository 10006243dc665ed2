/*
 * A FilterItemView for Sort that adds four click callbacks, one for each of the distance, salary,
 * relevance and date options.
 */
package app.sort;

import app.filter2.FilterItemView;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort;

public interface SortSelection extends FilterItemView<Sort> {

    void onDistanceSortClick();

    void onSalarySortClick();

    void onRelevanceSortClick();

    void onDateSortClick();
}
