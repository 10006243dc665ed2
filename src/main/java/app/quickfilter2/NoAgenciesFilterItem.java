/*
 * Acts as a boolean quick-filter chip for the search form. Writes go through the inherited
 * search-filter updater, and each state change is reported as an analytics event. setExcluded
 * inverts its flag and calls setEnabled, which is the only method here that changes the filter.
 */
package app.quickfilter2;

import app.filter.base.SearchFilterUpdater;
import collections.MapFactory;

import java.util.Map;

import ru.melrivel.app2.features.search.presentation.quickfilter.items.base.BaseScopedQuickFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

/**
 * Фильтр "Скрыть агенства".
 */
public final class NoAgenciesFilterItem extends BaseScopedQuickFilterItemViewModelImpl<Boolean> implements QuickFilterToggle {

    /**
     * Both dependencies go straight to the base class, which exposes the updater later through
     * getSearchFilterUpdater.
     */
    public NoAgenciesFilterItem(
            final BaseSubscribeSearchFilterUseCase filterUseCase,
            final SearchFilterUpdater filterUpdater
    ) {
        super(filterUseCase, filterUpdater);
    }

    @Override
    public final void onFilterItemUpdated(boolean isEnabled) {
        // Builds a single-entry parameter map under the key "filters", with its value picked from
        // the new state.
        final Map<String, String> paramMap = MapFactory.mapOf(
                "filters",
                isEnabled
                        ? "off"
                        : "on"
        );

        // Sends the event under the current screen name, using a fixed event name.
        trackEvent(getScreenName(), "VACANCY-SEARCH-FORM-SHORT_CLICK_NO-AGENCIES", paramMap);
    }

    /** Turns the filter on or off in the search filter being edited. */
    @Override
    public final void setEnabled(boolean enabled) {
        // Only the first argument follows the toggle; the second is always false here.
        getSearchFilterUpdater().updateFilter(enabled, false);
    }

    /** A chip that is not excluded is on. */
    public final void setExcluded(boolean excluded) {
        setEnabled(!excluded);
    }
}
