/*
 * Updates a resume's portfolios and then fetches them again for the same id. The update is a
 * coroutine-built Completable created with this scenario, the id and the given list. The fetched
 * value passes through a save mapper, and then through a mapper that returns a Completable, which
 * the caller receives unsubscribed.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import adapters.ResultAdapter;
import coroutines.CoroutineSingleBuilder;
import holders.PortfoliosHolder;
import source.holders.AutoresponseNotifier;
import singles.AutoresponseRequest;
import wrappers.FunctionWrapper;

import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;

import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePortfoliosUseCase;
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumePortfolioUseCase;

public final class UpdateAndSaveResumePortfoliosScenario {
    public final UpdateResumePortfolioUseCase portfoliosUseCase;
    public final GetResumePortfoliosUseCase portfoliosSaveUseCase;
    public final PortfoliosHolder resumeRepository;
    public final AutoresponseNotifier scenarios;

    public UpdateAndSaveResumePortfoliosScenario(UpdateResumePortfolioUseCase portfoliosUseCase,
            GetResumePortfoliosUseCase portfoliosSaveUseCase, PortfoliosHolder resumeRepository,
            AutoresponseNotifier scenarios) {
        this.portfoliosUseCase = portfoliosUseCase;
        this.portfoliosSaveUseCase = portfoliosSaveUseCase;
        this.resumeRepository = resumeRepository;
        this.scenarios = scenarios;
    }

    public final SingleFlatMapCompletable invoke(int resumeId, ArrayList portfolios) {
        // andThen makes the fetch wait until the update completes. If the update fails, the fetch
        // is never subscribed and the error goes straight to the caller.
        SingleDelayWithCompletable completable = CoroutineSingleBuilder.build(
                new UpdateAndSaveResumePortfoliosScenario$invoke$1(this, resumeId, portfolios, null))
                .andThen(portfoliosSaveUseCase.invoke(resumeId));
        UpdateAndSaveResumePortfoliosScenario$invoke$2 saveFunction = new UpdateAndSaveResumePortfoliosScenario$invoke$2(this);
        FunctionWrapper saveMapper = new FunctionWrapper(saveFunction, 4);
        // The save mapper sees the freshly fetched portfolios, not the list that was passed in.
        AutoresponseRequest request = new AutoresponseRequest<>(completable, saveMapper);
        UpdateAndSaveResumePortfoliosScenario$invoke$3 updateFunction = new UpdateAndSaveResumePortfoliosScenario$invoke$3(this);
        ResultAdapter updateMapper = new ResultAdapter(updateFunction, 25);
        // Completes when the Completable from the last mapper completes; an error at any earlier
        // stage ends it early with that error.
        return new SingleFlatMapCompletable<>(request, updateMapper);
    }
}
