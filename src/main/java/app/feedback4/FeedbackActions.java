/*
 * Navigation controller extended with callbacks that a feedback flow calls to leave the screen,
 * retry, record an email, open a company or position, and report outcomes.
 */
package app.feedback4;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

import navigation.NavigationController;

public interface FeedbackActions extends NavigationController {
    void close();

    void dismiss();

    void retry();

    void setEmail(String email);

    void showCompany(CompanyIdName company);

    void showError(String message);

    void showMessage(String message);

    void showPosition(FeedbackPosition position);

    void showSuccess();
}
