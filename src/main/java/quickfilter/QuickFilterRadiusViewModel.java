/*
 * Quick filter view model for the subway-or-radius filter value. The constructor passes the
 * subscribe use case and the filter updater to the scoped base class, and a radius click records a
 * tracking event tagged with the current screen name.
 */
package quickfilter;

import java.util.LinkedHashMap;

import app.filter.base.SearchFilterUpdater;

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius;

import ru.melrivel.app2.features.search.presentation.quickfilter.items.base.BaseScopedQuickFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class QuickFilterRadiusViewModel extends BaseScopedQuickFilterItemViewModelImpl<FilterSubwayOrRadius>
        implements QuickFilterRadiusItem {

    public QuickFilterRadiusViewModel(BaseSubscribeSearchFilterUseCase subscribeSearchFilterUseCase, SearchFilterUpdater searchFilterUpdater) {
        super(subscribeSearchFilterUseCase, searchFilterUpdater);
    }

    @Override
    public final void onRadiusClick(final boolean isFromQuickFilter) {
        // The event is sent with an empty, insertion-ordered parameter map.
        this.trackEvent(this.getScreenName(), "VACANCY-SEARCH-FORM-SHORT_CLICK_RADIUS", new LinkedHashMap<>());
    }
}
