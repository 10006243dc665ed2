/*
 * Resolves a resume id. It takes the first emission of the stored ids, maps that to a single id,
 * and if any of this fails it switches to a fallback Single supplied by a function built with this
 * scenario. The resolved value then passes through a final mapper, and the request is returned
 * unsubscribed, so the ids are read only when it is subscribed.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import adapters.FunctionAdapter;
import app.di.holders.KmReporter;
import holders.ResumeIdsHolder;
import source.holders.AutoresponseNotifier;
import rx.Single;
import rx.adapters.CallbackFunctionAdapter;
import singles.AutoresponseRequest;
import wrappers.FunctionWrapper;

import io.reactivex.internal.operators.single.SingleResumeNext;

import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase;

public final class GetOrCreateResumeIdScenario {
    public final ResumeIdsHolder resumeProvider;
    public final KmReporter resumeStorage;
    public final CreateResumeUseCase createResumeUseCase;
    public final AutoresponseNotifier resumeRepository;

    public GetOrCreateResumeIdScenario(ResumeIdsHolder resumeProvider, KmReporter resumeStorage,
            CreateResumeUseCase createResumeUseCase, AutoresponseNotifier resumeRepository) {
        this.resumeProvider = resumeProvider;
        this.resumeStorage = resumeStorage;
        this.createResumeUseCase = createResumeUseCase;
        this.resumeRepository = resumeRepository;
    }

    public final AutoresponseRequest invoke() {
        // firstOrError takes only the first emission, so later changes to the ids are not
        // followed. If the stream completes without emitting, it fails with
        // NoSuchElementException, which the resume-next stage below then handles.
        Single resumeIds = resumeProvider.dao.observeResumeIds().firstOrError();
        GetOrCreateResumeIdScenario$invoke$1 firstIdFunction = GetOrCreateResumeIdScenario$invoke$1.INSTANCE;
        FunctionAdapter firstIdMapper = new FunctionAdapter(firstIdFunction, 27);
        io.reactivex.internal.operators.single.a_2 firstId =
                new io.reactivex.internal.operators.single.a_2<>(resumeIds, firstIdMapper);
        GetOrCreateResumeIdScenario$invoke$2 createFunction = new GetOrCreateResumeIdScenario$invoke$2(this);
        CallbackFunctionAdapter createMapper = new CallbackFunctionAdapter(createFunction, 25);
        // SingleResumeNext catches an error from any earlier stage, such as an empty ids stream or
        // a failing first-id mapping, and continues with the Single that the function returns for
        // that error.
        SingleResumeNext next = new SingleResumeNext<>(firstId, createMapper);
        GetOrCreateResumeIdScenario$invoke$3 resultFunction = new GetOrCreateResumeIdScenario$invoke$3(this);
        // The result mapper runs both on the found id and on the fallback's value.
        FunctionWrapper resultMapper = new FunctionWrapper(resultFunction, 3);
        return new AutoresponseRequest<>(next, resultMapper);
    }
}
