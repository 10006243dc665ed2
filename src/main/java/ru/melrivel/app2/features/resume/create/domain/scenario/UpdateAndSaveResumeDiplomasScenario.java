/*
 * Updates a resume's diplomas and then fetches them again for the same id. The update is a
 * coroutine-built Completable created with this scenario, the id and the given list. The fetched
 * value passes through a save mapper, and then through a mapper that returns a Completable, which
 * the caller receives unsubscribed.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import callbacks.CompletableCallback;
import coroutines.CoroutineSingleBuilder;
import holders.DiplomasHolder;
import source.holders.AutoresponseNotifier;
import singles.AutoresponseRequest;
import wrappers.ResponseWrapper;

import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;

import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase;
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase;

public final class UpdateAndSaveResumeDiplomasScenario {
    public final UpdateResumeDiplomasUseCase diplomasUseCase;
    public final GetResumeDiplomasUseCase diplomasSaveUseCase;
    public final DiplomasHolder resumeRepository;
    public final AutoresponseNotifier scenarios;

    public UpdateAndSaveResumeDiplomasScenario(UpdateResumeDiplomasUseCase diplomasUseCase,
            GetResumeDiplomasUseCase diplomasSaveUseCase, DiplomasHolder resumeRepository,
            AutoresponseNotifier scenarios) {
        this.diplomasUseCase = diplomasUseCase;
        this.diplomasSaveUseCase = diplomasSaveUseCase;
        this.resumeRepository = resumeRepository;
        this.scenarios = scenarios;
    }

    public final SingleFlatMapCompletable invoke(int resumeId, ArrayList diplomas) {
        // andThen makes the fetch wait until the update completes. If the update fails, the fetch
        // is never subscribed and the error goes straight to the caller.
        SingleDelayWithCompletable completable = CoroutineSingleBuilder.build(
                new UpdateAndSaveResumeDiplomasScenario$invoke$1(this, resumeId, diplomas, null))
                .andThen(diplomasSaveUseCase.invoke(resumeId));
        UpdateAndSaveResumeDiplomasScenario$invoke$2 saveFunction = new UpdateAndSaveResumeDiplomasScenario$invoke$2(this);
        ResponseWrapper saveMapper = new ResponseWrapper(saveFunction, 7);
        // The save mapper sees the freshly fetched diplomas, not the list that was passed in.
        AutoresponseRequest request = new AutoresponseRequest<>(completable, saveMapper);
        UpdateAndSaveResumeDiplomasScenario$invoke$3 updateFunction = new UpdateAndSaveResumeDiplomasScenario$invoke$3(this);
        CompletableCallback updateMapper = new CompletableCallback(updateFunction, 19);
        // Completes when the Completable from the last mapper completes; an error at any earlier
        // stage ends it early with that error.
        return new SingleFlatMapCompletable<>(request, updateMapper);
    }
}
