/*
 * View contract with navigation for a vacancy response flow. It shows motivation content, response
 * dialogs, errors and results. Four of its methods take two ParamsBundle values, a general one and
 * one named for motivation.
 */
package response.view;

import java.util.ArrayList;

import navigation.NavigationController;
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation;
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData;
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle;

public interface DraneTraView extends NavigationController {
    void showMotivation(DataResponseMotivation dataResponseMotivation);

    /**
     * questions is a raw ArrayList, so its element type is not checked at compile time.
     */
    void showResponseDialog(int vacancyId, boolean checkOutCriteria, ResponseVacancyData vacancyData, ArrayList questions, String appliedResumeTitle, String responseAfterSuccessfulResponse, ParamsBundle paramsBundle, ParamsBundle motivationParams);

    /**
     * vacancyId and errorCode are both int, so swapping them still compiles.
     */
    void showResponseError(int vacancyId, int errorCode, String titleErrorResponse, String responseAfterError, ParamsBundle paramsBundle, ParamsBundle motivationParams);

    /**
     * title and message are adjacent String parameters, so their order must be kept by callers.
     */
    void showResponseMotivationDialog(int vacancyId, ResponseVacancyData responseVacancyData, String title, String message, ParamsBundle paramsBundle, ParamsBundle motivationParams);

    void showResponseResult(ResponseVacancyData vacancyData);

    void showResponseWithParams(String titleAfterResponseVacancy, String typeVacancy, ResponseVacancyData data, ParamsBundle bundle, ParamsBundle motivationParams);
}
