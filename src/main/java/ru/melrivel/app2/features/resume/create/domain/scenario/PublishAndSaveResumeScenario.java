/*
 * Chains three steps for a resume id. It reads the resume from the state holder's dao and maps it,
 * flat-maps that value to a Completable, and then calls publish for the given id. A completion
 * action built with this scenario runs only after all of that succeeds.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import completables.CallbackCompletable;
import completion.CompletionAction;
import holders.PublishHolder;
import holders.ResumeStateHolder;
import mappers.DataMapper;
import publishing.ResumePublisher;
import rx.Single;
import rx.adapters.ResultFunctionAdapter;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class PublishAndSaveResumeScenario {
    public final ResumePublisher resumeUseCase;
    public final PublishHolder publishUseCase;
    public final ResumeStateHolder resumeRepository;

    public PublishAndSaveResumeScenario(ResumePublisher resumeUseCase, PublishHolder publishUseCase,
            ResumeStateHolder resumeRepository) {
        this.resumeUseCase = resumeUseCase;
        this.publishUseCase = publishUseCase;
        this.resumeRepository = resumeRepository;
    }

    public final CallbackCompletable invoke(int resumeId) {
        Single resume = resumeRepository.dao.getResume().map(new DataMapper(0));
        PublishAndSaveResumeScenario$invoke$1 publishFunction = PublishAndSaveResumeScenario$invoke$1.INSTANCE;
        ResultFunctionAdapter publishMapper = new ResultFunctionAdapter(publishFunction, 25);
        // andThen subscribes to publish only after the first Completable completes, and
        // doOnComplete fires only on success, so an error at any step skips both the publish and
        // the action.
        return new SingleFlatMapCompletable<>(resume, publishMapper).andThen(resumeUseCase.publish(resumeId))
                .doOnComplete(new CompletionAction(this, 0));
    }
}
