/*
 * Updates or creates a resume's wish-work data. It takes the first stored resume id emission,
 * resolves it with a function built with this scenario and the given resume, and maps the resolved
 * value to a Completable. Nothing runs until the returned Completable is subscribed.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import functional.LambdaFlatMapper;
import app.di.holders.KmReporter;
import holders.ResumeIdsHolder;
import source.holders.AutoresponseNotifier;
import publishing.ErrorFunction;
import app.resume.sync2.ResumeSyncer;
import rx.Single;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.Optional;

import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase;
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeWishWorkUseCase;

public final class UpdateOrCreateResumeWishWorkScenario {
    public final ResumeIdsHolder resumeRepository;
    public final KmReporter resumeStorage;
    public final ResumeSyncer resumeCache;
    public final CreateResumeUseCase createResumeUseCase;
    public final UpdateResumeWishWorkUseCase wishWorkUseCase;
    public final AutoresponseNotifier scenarios;

    public UpdateOrCreateResumeWishWorkScenario(ResumeIdsHolder resumeRepository, KmReporter resumeStorage,
            ResumeSyncer resumeCache, CreateResumeUseCase createResumeUseCase,
            UpdateResumeWishWorkUseCase wishWorkUseCase, AutoresponseNotifier scenarios) {
        this.resumeRepository = resumeRepository;
        this.resumeStorage = resumeStorage;
        this.resumeCache = resumeCache;
        this.createResumeUseCase = createResumeUseCase;
        this.wishWorkUseCase = wishWorkUseCase;
        this.scenarios = scenarios;
    }

    public final SingleFlatMapCompletable invoke(Resume resume) {
        // first with a default means an ids stream that completes without emitting does not fail;
        // it yields Optional.empty(), so the resolve function must handle both an empty and a
        // present Optional. Only the first emission is used.
        Single resumeId = resumeRepository.dao.observeResumeIds().first(Optional.empty());
        UpdateOrCreateResumeWishWorkScenario$invoke$1 resolveFunction = new UpdateOrCreateResumeWishWorkScenario$invoke$1(this,
                resume);
        LambdaFlatMapper resolveMapper = new LambdaFlatMapper(resolveFunction, 20);
        // SingleFlatMap subscribes to the Single that the resolve function returns, so errors from
        // that Single end the chain.
        SingleFlatMap map = new SingleFlatMap<>(resumeId, resolveMapper);
        UpdateOrCreateResumeWishWorkScenario$invoke$2 updateFunction = new UpdateOrCreateResumeWishWorkScenario$invoke$2(this);
        ErrorFunction updateMapper = new ErrorFunction(updateFunction, 23);
        // Completes when the Completable from the update mapper completes; it runs only after
        // resolution succeeds.
        return new SingleFlatMapCompletable<>(map, updateMapper);
    }
}
