package ru.melrivel.app2.features.resume.create.presentation.experience;

import io.reactivex.Flowable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import confirmation.ConfirmationMapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import app.soltara.ResumeWizardView;

import stores.WorkExperienceStore;

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl;

public final class ResumeExperienceListViewModelImpl extends BaseViewModelImpl {
    public final ResumeWizardView router;
    public final LiveData workExperienceLiveData;

    public ResumeExperienceListViewModelImpl(ResumeWizardView router, WorkExperienceStore cacheStore) {
        this.router = router;
        // LATEST keeps only the newest list when the consumer lags, so the screen never replays
        // stale lists.
        Flowable experiences = cacheStore.dependency.getExperience().toFlowable(BackpressureStrategy.LATEST);
        kotlin.jvm.functions.Function1<Object, Object> errorFallback = error -> java.util.Collections.emptyList();
        ConfirmationMapper confirmationMapper = new ConfirmationMapper(errorFallback, 1);
        // An error in the stream is replaced by a fallback value, so the live data keeps emitting
        // rather than terminating.
        FlowableOnErrorReturn onErrorReturn = new FlowableOnErrorReturn<>(experiences, confirmationMapper);
        workExperienceLiveData = LiveDataReactiveStreams.fromPublisher(onErrorReturn);
    }

    public final void onItemClick(int position) {
        Integer index = position;
        router.showAgeInput(index);
    }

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
        // A null index opens the input for a new entry rather than an existing one.
        router.showAgeInput(null);
    }
}
