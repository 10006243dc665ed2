/*
 * Navigation controller with one extra call that navigates by a MotivationNavigationModel.
 */
package motivation;

import navigation.NavigationController;

import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel;

public interface LanvoRoRouter extends NavigationController {
    void navigateTo(MotivationNavigationModel motivationNavigationModel);
}
