/*
 * Presenter for the subscription search filter. When the for-student value changes, it lets the
 * base presenter handle the change first and then logs an analytics click event carrying the new
 * flag.
 */
package app.subscription2;

import app.filter.base.SearchFilterUpdater;

import presenter.BasePresenter;

import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase;

public final class SubscribeSearchFilterPresenter extends BasePresenter implements SubscriptionContract {

    @Override
    public final void onValueChanged(Object value) {
        // The value must be a Boolean. A null value throws on the unboxing in the next line,
        // before the base presenter sees it.
        Boolean isForStudent = (Boolean) value;
        boolean forStudent = isForStudent;
        super.onValueChanged(isForStudent);
        // Logged after super.onValueChanged, so the event records a change the base class has
        // already applied.
        logEvent("VACANCY-SEARCH-FORM_CLICK_FOR-STUDENT", forStudent);
    }

    public SubscribeSearchFilterPresenter(BaseSubscribeSearchFilterUseCase useCase, SearchFilterUpdater updater) {
        super(useCase, updater);
    }
}
