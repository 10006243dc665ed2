package quickfilter;

import app.filter4.SubwayOrRadiusFilter;

import filteritems.QuickFilterItemViewModel;

/**
 * Quick-filter item whose filter value is a subway-or-radius filter.
 */
public interface QuickFilterRadiusItem extends QuickFilterItemViewModel<SubwayOrRadiusFilter> {
}
