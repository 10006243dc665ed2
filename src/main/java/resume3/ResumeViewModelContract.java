package resume3;

import androidx.lifecycle.C_2;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination;

/**
 * Resume screen contract: state holders, one-shot events, and commands for loading, empty state
 * and navigation.
 */
public interface ResumeViewModelContract {
    C_2 getVisibilityState();

    C_2 getTitleState();

    C_2 getSubtitleState();

    C_2 getSearchState();

    /**
     * SingleLiveEvent members carry one-shot events rather than retained state.
     */
    SingleLiveEvent navigateEvent();

    SingleLiveEvent getErrorEvent();

    SingleLiveEvent getCloseEvent();

    SingleLiveEvent getRefreshEvent();

    SingleLiveEvent getMessageEvent();

    void hideEmptyState();

    void hideProgress();

    void navigateTo(ResumeDestination destination);

    void onBackPressed();

    void onRetry();

    void onRefresh();

    void onClose();

    void onStart();

    void onStop();

    void setLoading(boolean loading);

    void showEmptyState();

    void showProgress();

    void showSearchStart();
}
