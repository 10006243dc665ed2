/*
 * View model contract for a resume screen. It exposes state for visibility, title, subtitle and
 * search, and one-shot events for navigation, errors, closing, refresh and messages. Callers drive
 * it through lifecycle, retry, refresh, loading, progress and empty-state calls.
 */
package resume3;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination;

public interface ResumeViewModelContract {
    MutableLiveData getVisibilityState();

    MutableLiveData getTitleState();

    MutableLiveData getSubtitleState();

    MutableLiveData getSearchState();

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
