/*
 * Bundles four resume and rating use cases into one object so they can be handed on as a single
 * dependency.
 */
package app.splash.task;

import rating.RatingScenario;

import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UnpublishResumeUseCase;
import ru.melrivel.app2.shared.rating.usecase.IncrementResumeUnpublishedUseCase;
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario;

public final class ResumeCreateUseCases {

    public final UnpublishResumeUseCase resumeUseCase;

    public final RatingScenario ratingScenario;

    public final IncrementResumeUnpublishedUseCase ratingUseCase;

    public final CheckSurveyShowScenario scenarios;

    /**
     * Stores each argument as given, with no null checks. The fields are public and final, so the
     * bundle cannot be rewired after construction.
     */
    public ResumeCreateUseCases(
            UnpublishResumeUseCase resumeUseCase,
            RatingScenario ratingScenario,
            IncrementResumeUnpublishedUseCase ratingUseCase,
            CheckSurveyShowScenario scenarios) {
        this.resumeUseCase = resumeUseCase;
        this.ratingScenario = ratingScenario;
        this.ratingUseCase = ratingUseCase;
        this.scenarios = scenarios;
    }
}
