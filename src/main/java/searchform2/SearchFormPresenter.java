/*
 * Search form presenter that keeps the base filter behaviour and also sends a goal each time a
 * filter is toggled.
 */
package searchform2;

import app.filter.base.SearchFilterUpdater;

import filterbase.BaseSearchFilterPresenter;

import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class SearchFormPresenter extends BaseSearchFilterPresenter implements SearchFormContract {
    public SearchFormPresenter(BaseSubscribeSearchFilterUseCase baseSubscribeSearchFilterUseCase, SearchFilterUpdater searchFilterUpdater) {
        super(baseSubscribeSearchFilterUseCase, searchFilterUpdater);
    }

    @Override // BaseSearchFilterPresenter
    public final void onFilterToggled(Object value) {
        // value must be a Boolean: any other type throws ClassCastException, and null fails when
        // it is unboxed on the next line. The base handling runs before the goal is sent with the
        // same flag.
        Boolean enabled = (Boolean) value;
        boolean enabledValue = enabled;
        super.onFilterToggled(enabled);
        sendGoal("VACANCY-SEARCH-FORM_CLICK_FOR-DISABLED", enabledValue);
    }
}
