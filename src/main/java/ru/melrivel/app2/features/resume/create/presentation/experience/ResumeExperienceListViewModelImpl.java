/*
 * Exposes the resume's work experiences as LiveData and turns list actions into router calls. The
 * constructor converts the store's experience stream into a Flowable, replaces an error with an
 * empty list and adapts the result to LiveData. That one LiveData serves as both the experience
 * list and the screen state.
 */
package ru.melrivel.app2.features.resume.create.presentation.experience;

import io.reactivex.Flowable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import confirmation.ConfirmationMapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import app.soltara.ResumeWizardView;

import stores.WorkExperienceStore;

import app.livedata.view.ExperienceListState;
import app.viewmodel.BackHandlingViewModel;
import resumedata.ErrorHandlerHolder;

public final class ResumeExperienceListViewModelImpl extends BackHandlingViewModel implements ExperienceListState {
    public final ResumeWizardView router;
    public final LiveData workExperienceLiveData;

    public ResumeExperienceListViewModelImpl(String source, ResumeWizardView router, WorkExperienceStore cacheStore, ErrorHandlerHolder holder) {
        super("EDIT-RESUME-FORM-EXP", holder.provider.getResumeId(), source, router);
        this.router = router;
        // BackpressureStrategy.LATEST keeps only the newest list when the consumer falls behind,
        // so the LiveData sees the current list rather than a backlog.
        Flowable experiences = cacheStore.dependency.getExperience().toFlowable(BackpressureStrategy.LATEST);
        // On an error, the stream emits the empty list from this fallback by way of
        // ConfirmationMapper and then ends, so later store changes no longer reach the LiveData.
        kotlin.jvm.functions.Function1<Object, Object> errorFallback = error -> java.util.Collections.emptyList();
        ConfirmationMapper confirmationMapper = new ConfirmationMapper(errorFallback, 1);
        FlowableOnErrorReturn onErrorReturn = new FlowableOnErrorReturn<>(experiences, confirmationMapper);
        workExperienceLiveData = LiveDataReactiveStreams.fromPublisher(onErrorReturn);
    }

    @Override
    public final void onItemClick(int position) {
        // The position is boxed because showAgeInput takes a nullable Integer; onCancel passes
        // null instead of a position.
        Integer index = position;
        router.showAgeInput(index);
    }

    @Override
    public final LiveData getWorkExperienceLiveData() {
        return workExperienceLiveData;
    }

    public final void onBack() {
        router.goBack();
    }

    public final void onCloseClick() {
        router.goBack();
    }

    public final void onCancel() {
        router.showAgeInput(null);
    }

    @Override
    public final void onAddClick() {
        // Adding takes the same path as cancelling and ends in showAgeInput(null).
        onCancel();
    }

    /** The list's continue button leaves it. */
    @Override
    public final void onRemoveClick() {
        onCloseClick();
    }

    /** The list's state is its experiences. */
    @Override
    public final LiveData getStateLiveData() {
        return workExperienceLiveData;
    }

    /** The list follows the resume's store, so there is nothing to reload. */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onItemCountChanged(int i) {
    }
}
