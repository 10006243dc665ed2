/*
 * Updates a resume photo from a Uri in ordered stages. A prepare action runs on the Uri, a
 * coroutine step produces a value from the Uri, and an update mapper bound to the resume id turns
 * that value into a Completable. A second coroutine step follows, then the photo is fetched for
 * the id. The fetched value goes through a save mapper and then through a function built with the
 * passed Image, and the result is wrapped in the returned single. Each stage waits for the
 * previous one, so a failure stops all later stages.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import android.app.Application;
import android.net.Uri;

import app.actions.ActionRunnable;
import bridges.FunctionBridge;
import completables.ActionCompletable;
import completables.CompletableWrapper;
import completables.MotivationSingle;
import adapters3.ConsumerFunctionAdapter;
import coroutines.CoroutineSingleBuilder;
import coroutines.CoroutineSingleFactory;
import app.captcha.PhotoHolder;
import mapping.MapperWrapper;
import source.holders.AutoresponseNotifier;
import app.state.Completable;
import singles.AutoresponseRequest;
import singles.AutoresponseWrapper;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import ru.melrivel.app2.components.models.image.Image;
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase;
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeImageUseCase;

public final class UpdateAndSaveResumePhotoScenario {
    public final Application application;
    public final UpdateResumeImageUseCase photoUseCase;
    public final GetResumePhotoUseCase photoSaveUseCase;
    public final PhotoHolder resumeRepository;
    public final AutoresponseNotifier scenarios;

    public UpdateAndSaveResumePhotoScenario(Application application, UpdateResumeImageUseCase photoUseCase,
            GetResumePhotoUseCase photoSaveUseCase, PhotoHolder resumeRepository, AutoresponseNotifier scenarios) {
        this.application = application;
        this.photoUseCase = photoUseCase;
        this.photoSaveUseCase = photoSaveUseCase;
        this.resumeRepository = resumeRepository;
        this.scenarios = scenarios;
    }

    public final MotivationSingle invoke(int resumeId, Uri uri, Image image) {
        ActionRunnable prepareAction = new ActionRunnable(2, this, uri);
        // The coroutine Single is built here, but it is subscribed only after the prepare
        // Completable completes; if the prepare step errors, that Single never runs.
        SingleDelayWithCompletable completable = new ActionCompletable(prepareAction)
                .andThen(CoroutineSingleFactory.build(new UpdateAndSaveResumePhotoScenario$invoke$2(uri, this, null)));
        UpdateAndSaveResumePhotoScenario$invoke$3 updateFunction = new UpdateAndSaveResumePhotoScenario$invoke$3(this, resumeId);
        MapperWrapper updateMapper = new MapperWrapper(updateFunction, 21);
        // SingleFlatMapCompletable turns the value from the Uri step into the update Completable;
        // it emits no value of its own.
        Completable update = new SingleFlatMapCompletable<>(completable, updateMapper);
        // Only built here; its work starts when update completes and andThen subscribes to it.
        CompletableCreate create = CoroutineSingleBuilder.build(new UpdateAndSaveResumePhotoScenario$invoke$4(this, null));
        // The fetch for resumeId is subscribed last, so it reads the photo only after both the
        // update and the second coroutine step have completed.
        SingleDelayWithCompletable savedPhoto = update.andThen(new CompletableWrapper(create))
                .andThen(photoSaveUseCase.invoke(resumeId));
        UpdateAndSaveResumePhotoScenario$invoke$5 saveFunction = new UpdateAndSaveResumePhotoScenario$invoke$5(this);
        FunctionBridge saveMapper = new FunctionBridge(saveFunction, 5);
        AutoresponseRequest request = new AutoresponseRequest<>(savedPhoto, saveMapper);
        // The Image is captured when invoke runs, not when the chain is subscribed.
        UpdateAndSaveResumePhotoScenario$invoke$6 imageFunction = new UpdateAndSaveResumePhotoScenario$invoke$6(this, image);
        ConsumerFunctionAdapter imageConsumer = new ConsumerFunctionAdapter(imageFunction, 6);
        AutoresponseWrapper wrapper = new AutoresponseWrapper<>(request, imageConsumer);
        return new MotivationSingle<>(wrapper);
    }
}
