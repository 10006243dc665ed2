/*
 * Navigation contract for responding with a resume. It opens autoresponse resume data, shows
 * messages, shows a success dialog of a given type, and shows success or responded states for
 * vacancy data.
 */
package response.view;

import navigation.NavigationController;
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType;

public interface ResponseWithResumeCoordinator extends NavigationController {
    void showAutoresponseResume(AutoresponseResumeData autoresponseResumeData);

    void showMessage(String message);

    void showResponseSuccess(ResponseVacancyData responseVacancyData);

    void showSuccessDialog(SuccessResponseDialogType successResponseDialogType);

    void showVacancyResponded(ResponseVacancyData vacancyData);
}
