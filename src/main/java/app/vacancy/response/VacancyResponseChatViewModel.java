/*
 * Final subclass of VacancyResponseCoordinator that passes the navigation provider, response
 * source, label, auth router and resume router unchanged to the parent constructor. It adds no
 * behavior.
 */
package app.vacancy.response;

import router.AuthRouter;
import app.navigation.NavControllerProvider;
import app.ui.blocking.ResumeRouter;

import ru.melrivel.app2.domain.enums.VacancyResponseSource;

public final class VacancyResponseChatViewModel extends VacancyResponseCoordinator {

    public VacancyResponseChatViewModel(NavControllerProvider provider, VacancyResponseSource source, String label, AuthRouter authRouter, ResumeRouter resumeRouter) {
        super(provider, source, label, authRouter, resumeRouter);
    }

}
