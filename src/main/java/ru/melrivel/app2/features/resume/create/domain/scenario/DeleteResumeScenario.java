/*
 * Builds a lazy RxJava chain for deleting a resume by id. It loads the resume from the data
 * source's API, hands the loaded value to a function built with this scenario and the id, and maps
 * that function's result to a Completable. Nothing runs until the returned Completable is
 * subscribed, and an error at any stage ends the chain with that error.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import adapters.MappingAdapter;
import adapters.ResultAdapter;
import app.resume.source.ResumeDataSource;
import notifications.ResumeDeletedNotifier;
import resumemapper.ResumeMapper;
import resumesync.ResumeAnalytics;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import ru.melrivel.app2.shared.rating.usecase.IncrementResumeDeletedUseCase;
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario;

public final class DeleteResumeScenario {
    public final ResumeAnalytics resumeRepository;
    public final ResumeDataSource resumeDataSource;
    public final ResumeMapper resumeMapper;
    public final IncrementResumeDeletedUseCase ratingUseCase;
    public final CheckSurveyShowScenario scenarios;
    public final ResumeDeletedNotifier ratingScenarios;

    public DeleteResumeScenario(ResumeAnalytics resumeRepository, ResumeDataSource resumeDataSource,
            ResumeMapper resumeMapper, IncrementResumeDeletedUseCase ratingUseCase,
            CheckSurveyShowScenario scenarios, ResumeDeletedNotifier ratingScenarios) {
        this.resumeRepository = resumeRepository;
        this.resumeDataSource = resumeDataSource;
        this.resumeMapper = resumeMapper;
        this.ratingUseCase = ratingUseCase;
        this.scenarios = scenarios;
        this.ratingScenarios = ratingScenarios;
    }

    /**
     * The stages run strictly in order: the second stage starts only after getResume succeeds, and
     * the last mapper sees only the Single that the second stage produced.
     */
    public final SingleFlatMapCompletable invoke(int resumeId) {
        io.reactivex.internal.operators.single.a_2 resume = resumeDataSource.api.getResume(resumeId);
        DeleteResumeScenario$invoke$1 deleteFunction = new DeleteResumeScenario$invoke$1(this, resumeId);
        MappingAdapter deleteMapper = new MappingAdapter(deleteFunction, 21);
        // SingleFlatMap subscribes to the Single that the mapper returns for the loaded resume, so
        // an error in the mapper or in that Single fails this stage.
        SingleFlatMap map = new SingleFlatMap<>(resume, deleteMapper);
        DeleteResumeScenario$invoke$2 completeFunction = new DeleteResumeScenario$invoke$2(this);
        ResultAdapter completeMapper = new ResultAdapter(completeFunction, 23);
        // Completes only when the Completable built from the flat-mapped value completes; it emits
        // no value.
        return new SingleFlatMapCompletable<>(map, completeMapper);
    }
}
