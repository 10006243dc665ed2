package ru.melrivel.app2.features.resume.create.presentation.experience;

import Nb.f_2;

import androidx.lifecycle.PublisherLiveData;

import confirmation.ConfirmationMapper;

import app.livedata.view.ExperienceListState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import app.soltara.ResumeWizardView;

import stores.WorkExperienceStore;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public final class ResumeExperienceListViewModelImpl extends BaseViewModel implements ExperienceListState {
    public final ResumeWizardView router;
    public final PublisherLiveData workExperienceLiveData;

    public ResumeExperienceListViewModelImpl(ResumeWizardView router, WorkExperienceStore cacheStore) {
        this.router = router;
        // LATEST keeps only the newest list when the consumer lags, so the screen never replays
        // stale lists.
        f_2 experiences = cacheStore.dependency.observeExperiences().o(BackpressureStrategy.LATEST);
        ResumeExperienceListViewModelImpl$workExperience$1 errorFallback = ResumeExperienceListViewModelImpl$workExperience$1.f;
        ConfirmationMapper confirmationMapper = new ConfirmationMapper(errorFallback, 1);
        // An error in the stream is replaced by a fallback value, so the live data keeps emitting
        // rather than terminating.
        FlowableOnErrorReturn onErrorReturn = new FlowableOnErrorReturn<>(experiences, confirmationMapper);
        workExperienceLiveData = new PublisherLiveData<>(onErrorReturn);
    }

    @Override
    public final void onItemClick(int position) {
        Integer index = position;
        router.showAgeInput(index);
    }

    @Override
    public final PublisherLiveData getWorkExperienceLiveData() {
        return workExperienceLiveData;
    }

    @Override
    public final void onBack() {
        router.close();
    }

    @Override
    public final void onCloseClick() {
        router.close();
    }

    @Override
    public final void onCancel() {
        // A null index opens the input for a new entry rather than an existing one.
        router.showAgeInput(null);
    }
}
