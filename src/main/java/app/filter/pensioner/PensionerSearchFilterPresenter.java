/*
 * Boolean filter presenter that hands each change to the base presenter, then calls trackEvent
 * with a fixed event name and the value.
 */
package app.filter.pensioner;

import app.filter.base.SearchFilterUpdater;
import app.filter.presenter.BaseFilterPresenter;

import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class PensionerSearchFilterPresenter extends BaseFilterPresenter implements PensionerFilterContract {
    public PensionerSearchFilterPresenter(BaseSubscribeSearchFilterUseCase subscribeUseCase, SearchFilterUpdater filterUpdater) {
        super(subscribeUseCase, filterUpdater);
    }

    @Override
    public final void onValueChanged(Object value) {
        // A non-Boolean value throws ClassCastException, and a null one throws
        // NullPointerException on unboxing; both happen before the base presenter sees the value.
        Boolean isChecked = (Boolean) value;
        boolean booleanValue = isChecked;
        super.onValueChanged(isChecked);
        trackEvent("VACANCY-SEARCH-FORM_CLICK_FOR-PENSIONER", booleanValue);
    }
}
