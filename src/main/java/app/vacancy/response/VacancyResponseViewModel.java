/*
 * Final subclass of VacancyResponseCoordinator that hands its navigation provider, response
 * source, label and both routers straight to the parent constructor. It defines nothing further.
 */
package app.vacancy.response;

import router.AuthRouter;
import app.navigation.NavControllerProvider;
import app.ui.blocking.ResumeRouter;

import ru.melrivel.app2.domain.enums.VacancyResponseSource;

public final class VacancyResponseViewModel extends VacancyResponseCoordinator {

    public VacancyResponseViewModel(NavControllerProvider provider, VacancyResponseSource source, String label, AuthRouter authRouter, ResumeRouter resumeRouter) {
        super(provider, source, label, authRouter, resumeRouter);
    }

}
