package motivation;

import navigation.NavigationController;

import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel;

/**
 * Contract for moving through motivation steps and reporting errors by resource id.
 */
public interface LanvoRoNavigator extends NavigationController {
    void navigateTo(MotivationNavigationModel motivationNavigationModel);

    void setSelectedItem(int position);

    void showError(int errorRes);

    void showStep(int step);

    /** Leaves the motivator for the destination with this id. */
    void navigateToDestination(int destinationId);

    /** Opens the resume, where the user fills the field himself. */
    void navigateToResume(int resumeId);
}
