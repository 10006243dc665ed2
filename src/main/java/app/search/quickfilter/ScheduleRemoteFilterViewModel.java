/*
 * Quick-filter chip for remote schedule: a click is sent as an analytics event, and setting the
 * excluded state writes its inverse into the search filter updater held by the base class.
 */
package app.search.quickfilter;

import java.util.Collections;
import java.util.Map;

import app.filter.base.SearchFilterUpdater;

import ru.melrivel.app2.features.search.presentation.quickfilter.items.base.BaseScopedQuickFilterItemViewModelImpl;
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class ScheduleRemoteFilterViewModel extends BaseScopedQuickFilterItemViewModelImpl<Boolean> implements BooleanFilterView {

    public ScheduleRemoteFilterViewModel(BaseSubscribeSearchFilterUseCase subscribeSearchFilterUseCase, SearchFilterUpdater scope) {
        super(subscribeSearchFilterUseCase, scope);
    }

    @Override
    public final void onItemClick(boolean isSelected) {
      // The tracked value is the inverse of isSelected: true sends off and false sends on.
      Map map = Collections.singletonMap("filters", isSelected ? "off" : "on");
      trackEvent(getScreenName(), "VACANCY-SEARCH-FORM-SHORT_CLICK_SCHEDULE-REMOTE", map);
    }

    /** A chip that is not excluded turns remote work on in the search filter being edited. */
    public final void setExcluded(boolean excluded) {
        getSearchFilterUpdater().updateFilter(!excluded, false);
    }
  }
