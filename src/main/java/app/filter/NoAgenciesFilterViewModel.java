/*
 * Boolean filter for excluding agencies from a search. Each value change first goes through the
 * shared filter update, then logs an analytics click event carrying the checked state.
 */
package app.filter;

import app.filter.base.SearchFilterUpdater;

import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

import app.analytics4.EventTracker;

public final class NoAgenciesFilterViewModel extends SearchFilterUpdater implements SearchFilterContract {

    public NoAgenciesFilterViewModel(BaseSubscribeSearchFilterUseCase subscribeSearchFilterUseCase, EventTracker eventTracker) {
        super(subscribeSearchFilterUseCase, eventTracker);
    }

    @Override
    public final void onFilterValueChanged(Object value) {
        // The cast expects a Boolean, and unboxing it on the next line throws NullPointerException
        // for null.
        Boolean checked = (Boolean) value;
        boolean isChecked = checked;
        super.onFilterValueChanged(checked);
        logFilterEvent("VACANCY-SEARCH-FORM_CLICK_NO-AGENCIES", isChecked);
    }
}
