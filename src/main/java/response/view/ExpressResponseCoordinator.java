/*
 * Navigation contract for an express response flow. It opens code entry, shows plain messages and
 * reports vacancy response errors by an int code.
 */
package response.view;

import navigation.NavigationController;
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData;
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData;

public interface ExpressResponseCoordinator extends NavigationController {
    void showCodeEntry(EnterCodeData enterCodeData);

    void showMessage(String message);

    void showVacancyResponseError(int errorCode, ResponseVacancyData responseVacancyData);
}
