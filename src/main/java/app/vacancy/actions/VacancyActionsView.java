/*
 * Declares the view calls used around vacancy actions: toggling a progress indicator, reporting a
 * vacancy click, starting an auth action for a screen and receiving the auth-completed callback.
 */
package app.vacancy.actions;

import navigation.NavigationController;
import ru.melrivel.app2.components.models.auth.AuthAction;
import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle;

public interface VacancyActionsView extends NavigationController {

    void setProgressVisible(boolean visible);

    /**
     * Takes the vacancy along with source and destination screen details and two parameter bundles
     * for analytics.
     */
    void trackVacancyClick(
            DataVacancy vacancy,
            String screenFromMetaTag,
            ParamsBundle searchParams,
            String screenTo,
            ParamsBundle moreParams
    );

    void openAuthAction(String screen, AuthAction action);

    void onAuthCompleted();
}
