package app.resume2;

import androidx.lifecycle.LiveData;

import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.features.response.ui.resumes.ResumesResponseState;

/**
 * Screen listing resumes for a response, with response, retry, expand, create and selection or edit
 * callbacks.
 */
public interface ResumesResponseView {
    void onResponseClicked();

    void onRetryClicked();

    void onResumeSelected(Resume resume);

    LiveData<ResumesResponseState> getState();

    void setRefreshing(boolean isRefreshing);

    void showEmpty();

    void onResumeDeleted(Resume resume);
}
