/*
 * Declares the display and navigation callbacks that an implementer provides on top of
 * AutoresponseNavigator. They cover toggling loading, showing empty, error-code, counter and
 * response-count states, and handling resume selection, details, settings, retry and closing.
 */
package autoresponse5;

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination;

import app.autoresponse6.AutoresponseNavigator;

public interface AutoresponseView extends AutoresponseNavigator {
    void hideLoading();

    void onClose();

    void onResumeSelected(AutoresponseResumeData resumeData);

    void onRetry();

    /**
     * The int request code travels with the destination, so the implementer decides how it is
     * later matched.
     */
    void openResumeDestination(int requestCode, ResumeDestination destination);

    void openResumeSettings(AutoresponseResumeData data);

    void setSelectedPosition(int position);

    /**
     * Takes a boxed Integer rather than an int, so null can be passed; how null is shown is left
     * to the implementer.
     */
    void showCounter(Integer currentResponses);

    void showEmpty();

    void showErrorCode(int errorCode);

    void showLoading();

    void showResponsesCount(int count);

    void showResumeDetails(AutoresponseResumeData data);
}
