/*
 * Navigation controller that opens a MotivationNavigationModel and sets a field, chosen by id, to
 * an int or to text.
 */
package motivation;

import navigation.NavigationController;

import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel;

public interface ResumeNavigator extends NavigationController {
    void openNavigation(MotivationNavigationModel motivationNavigationModel);

    void setFieldRange(int fieldId, int value);

    void setFieldText(int fieldId, String text);
}
