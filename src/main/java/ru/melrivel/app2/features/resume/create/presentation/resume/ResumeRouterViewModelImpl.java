/*
 * Loads a resume by id and then opens the editor chosen by a ResumeDestination. The constructor
 * raises loading, stores the id in the data repository and subscribes to the get-and-save scenario
 * on the io scheduler, with results on the Android main thread. A failure clears loading and
 * publishes the error, while success clears loading and calls navigateToDestination. That method
 * maps the destination's ordinal through WhenMappings to a case number and calls the matching
 * navigator method with the source id.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume;

import android.os.Parcelable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import app.profile.ProfileEditNavigator;

import app.resume.ResumeView;

import ru.melrivel.app2.features.resume.create.domain.scenario.GetAndSaveResumeScenario;
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl;
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination;

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository;

public final class ResumeRouterViewModelImpl extends BaseViewModelImpl implements ResumeView {
    public final ResumeDestination destination;
    public final String sourceId;
    public final ProfileEditNavigator navigator;

    public ResumeRouterViewModelImpl(int resumeId, ResumeDestination destination, String sourceId,
            GetAndSaveResumeScenario getAndSaveResumeScenario, ResumeDataRepository communicationStore,
            ProfileEditNavigator navigator) {
        this.destination = destination;
        this.sourceId = sourceId;
        this.navigator = navigator;
        // Loading is raised before the request, so the screen stays busy from construction until
        // one of the two callbacks clears it.
        isLoading().setValue(Boolean.TRUE);
        // The id reaches the repository before the scenario is subscribed.
        communicationStore.updateResumeId(resumeId);
        // The subscription joins the view model's disposables. Success navigates rather than
        // publishing the loaded resume.
        getDisposables().add(
                SubscribersKt.subscribeBy(getAndSaveResumeScenario.invoke(resumeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                error -> { isLoading().setValue(Boolean.FALSE); getErrorData().setValue(error); return Unit.INSTANCE; },
                resume -> { isLoading().setValue(Boolean.FALSE); navigateToDestination(this); return Unit.INSTANCE; }));
    }

    public static final void navigateToDestination(ResumeRouterViewModelImpl viewModel) {
        ResumeDestination destination = viewModel.destination;
        int destinationCase;
        // A null destination gets case -1, which matches no branch below, so nothing opens.
        if (destination == null) {
            destinationCase = -1;
        } else {
            destinationCase = WhenMappings.$EnumSwitchMapping$0[destination.ordinal()];
        }
        String sourceId = viewModel.sourceId;
        ProfileEditNavigator navigator = viewModel.navigator;
        // Case numbers map to calls: 1 showEmailError, 2 openPhoneEditor, 3 openSkillEditor, 4
        // openExperienceEditor, 5 openLanguageEditor. For example, ordinal 3 reads mapping[3] = 4
        // and opens the experience editor.
        if (destinationCase != 1) {
            if (destinationCase != 2) {
                if (destinationCase != 3) {
                    if (destinationCase != 4) {
                        if (destinationCase == 5) {
                            navigator.openLanguageEditor(sourceId);
                        }
                    } else {
                        navigator.openExperienceEditor(sourceId);
                    }
                } else {
                    navigator.openSkillEditor(sourceId);
                }
            } else {
                navigator.openPhoneEditor(sourceId);
            }
        } else {
            navigator.showEmailError(sourceId);
        }
    }

    /**
     * Table from ResumeDestination ordinal to case number, filled once in the static block; a slot
     * left at 0 matches no case.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to the enum's constant count, and each of slots 0 to 4 gets its
            // index plus one.
            int[] mapping = new int[ResumeDestination.values().length];
            try {
                // Each block reads ResumeDestination.CREATOR before writing its slot, and a
                // NoSuchFieldError from that read leaves the slot at 0.
                Parcelable.Creator<ResumeDestination> creator = ResumeDestination.CREATOR;
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<ResumeDestination> creator = ResumeDestination.CREATOR;
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<ResumeDestination> creator = ResumeDestination.CREATOR;
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<ResumeDestination> creator = ResumeDestination.CREATOR;
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<ResumeDestination> creator = ResumeDestination.CREATOR;
                mapping[4] = 5;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
