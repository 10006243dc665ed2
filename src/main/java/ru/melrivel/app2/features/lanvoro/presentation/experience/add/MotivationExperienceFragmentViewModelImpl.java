/*
 * View model for editing one experience entry of a resume, reached from the motivation popup. The
 * constructor hands the base form the entry id, an entry derived from that id and the current
 * experiences list, the field definitions and the text input view. Saving raises the loading flag
 * and starts a background job whose failures go to handleError. Closing goes back through the
 * router, and showing the screen sends an analytics event built by trackScreen.
 */
package ru.melrivel.app2.features.lanvoro.presentation.experience.add;

import app.resume.experience.ExperienceFormViewModel;

import experiencedata.ExperienceFieldsProvider;
import app.experience.ExperienceProvider;
import experiencedata.MotivationInteractor;

import app.soltara.TextInputView;

import phone.TrackerProvider;

import motivation.ResumeNavigator;

import app.adapters.ParcelWriter;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import ru.melrivel.app2.components.models.cv.DataCvExperience;
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ViewModelExtensionsKt;

public final class MotivationExperienceFragmentViewModelImpl extends ExperienceFormViewModel {

    public final MotivationInteractor motivationInteractor;

    public final ResumeNavigator router;

    public final TrackerProvider experienceInteractor;

    /**
     * Used only to build the analytics parameters in trackScreen.
     */
    public final int resumeId;

    public MotivationExperienceFragmentViewModelImpl(
            int resumeId,
            int id,
            TextInputView textInputView,
            ExperienceFieldsProvider experienceFieldsProvider,
            ExperienceProvider experienceSectionInteractor,
            TrackerProvider experienceInteractor,
            MotivationInteractor motivationInteractor,
            ResumeNavigator router
    ) {
        // The providers' current values are read once, at construction, and whatever the helper
        // returns for this id and list is cast to DataCvExperience.
        super(
                id,
                (DataCvExperience) kotlin.collections.e_2.v0(
                        id,
                        experienceSectionInteractor.experiences.get()
                ),
                experienceFieldsProvider.fields.get(),
                textInputView
        );

        this.motivationInteractor = motivationInteractor;

        this.experienceInteractor = experienceInteractor;

        this.router = router;

        this.resumeId = resumeId;
    }

    @Override
    public final void onScreenShown() {
        trackScreen(this, "EDIT-RESUME-FORM-EXP_SHOW_PAGE");
    }

    @Override
    public final void saveExperience(ArrayList arrayList, DataCvExperience dataCvExperience) {
        // Set before the job starts so the form shows progress for the whole save.
        getLoadingLiveData().m(Boolean.TRUE);
        // The first function object is a reference to handleError, so errors thrown by the job are
        // routed there; the second one carries arrayList into the update.
        ViewModelExtensionsKt.ioJobWithErrorHandler(
                this,
                new MotivationExperienceFragmentViewModelImpl$updateExperience$1(1, this, MotivationExperienceFragmentViewModelImpl.class, "handleError", "handleError(Ljava/lang/Throwable;)Lkotlinx/coroutines/Job;", 8),
                new MotivationExperienceFragmentViewModelImpl$updateExperience$2(this, arrayList, null)
        );
    }

    @Override
    public final void onCloseClicked() {
        router.navigateBack();
    }

    // The resume id is only sent when it is a real (positive) id
    public static void trackScreen(MotivationExperienceFragmentViewModelImpl viewModel, String screenName) {
        // For resumeId 42 the ternary yields a map made by ParcelWriter.mapOf from 42 and the key
        // resume_id; for 0 or -1 it yields f_2.F() instead. The source pair is added in both
        // cases.
        Map params = kotlin.collections.f_2.L(
                kotlin.collections.f_2.K(kotlin.collections.f_2.F(), viewModel.resumeId > 0 ? ParcelWriter.mapOf(Integer.valueOf(viewModel.resumeId), "resume_id") : kotlin.collections.f_2.F()), new Pair<>("source", "MOTIVATOR-EXPERIENCE-POPUP"));
        viewModel.trackEvent(screenName, "", params);
    }


}
