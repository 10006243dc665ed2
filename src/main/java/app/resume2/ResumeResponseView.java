/*
 * View contract exposing a StateFlow of ResponseWithResumeUiState, with calls to show loading,
 * dismiss, apply a VisibilitySetting and react to a clicked ResumeResponseItem.
 */
package app.resume2;

import kotlinx.coroutines.flow.StateFlow;

import ru.melrivel.app2.components.models.resume.VisibilitySetting;
import ru.melrivel.app2.features.response.presentation.resumes.ResponseWithResumeUiState;
import ru.melrivel.app2.features.response.presentation.resumes.ResumeResponseItem;

public interface ResumeResponseView {
    void showLoading();

    StateFlow<ResponseWithResumeUiState> getState();

    void dismiss();

    void setVisibility(VisibilitySetting visibilitySetting);

    void onResumeClicked(ResumeResponseItem item);
}
