/*
 * Backs the form that edits one work experience of a resume. The constructor takes the entry at
 * index i from the experience cache. updateExperience sends a Resume that carries only the given
 * list through the update-or-create scenario and reports back to two callbacks. logEvent tags
 * every analytics event with the fixed screen name, the resume id when the store has one, and the
 * source params built from the constructor's string.
 */
package ru.melrivel.app2.features.resume.create.presentation.experience;

import app.resume.experience.ExperienceFormViewModel;

import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.soltara.TextInputScreen;

import ru.melrivel.app2.components.models.cv.DataCvExperience;
import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario;

import stores.AuthStore;
import stores.ExperienceCacheStore;
import stores.ResumeStore;

import wc.f_2;

public final class ResumeExperienceFragmentViewModelImpl extends ExperienceFormViewModel {
    /**
     * Fixed screen name sent with every event that logEvent tracks.
     */
    public final String analyticsScreenName;
    public final UpdateOrCreateScenario resumeScenario;
    public final ResumeStore resumeStore;
    public final f_2 sourceParam;

    public ResumeExperienceFragmentViewModelImpl(int i, String str, TextInputScreen textInputScreen,
            AuthStore authStore, ExperienceCacheStore experienceCacheStore, UpdateOrCreateScenario resumeScenario,
            ResumeStore resumeStore) {
        // experienceAt guards the index, so an i outside the cached list gives the parent null
        // rather than an IndexOutOfBoundsException.
        super(i, experienceAt(experienceCacheStore.dependency.getExperiences(), i), authStore.dependency.get(),
                textInputScreen);
        analyticsScreenName = "EDIT-RESUME-FORM-EXP";
        this.resumeScenario = resumeScenario;
        this.resumeStore = resumeStore;
        sourceParam = kotlin.a_2.a(new ResumeExperienceFragmentViewModelImpl$sourceParam$2(str));
    }

    /**
     * Example: with three cached entries, i = 1 returns the second entry, while i = 3 or i = -1
     * returns null.
     */
    private static DataCvExperience experienceAt(List<DataCvExperience> experiences, int i) {
        return i >= 0 && i < experiences.size() ? experiences.get(i) : null;
    }

    @Override
    public final void onShowPage() {
        logEvent("EDIT-RESUME-FORM-EXP_SHOW_PAGE", kotlin.collections.f_2.F());
    }

    @Override
    public final void updateExperience(ArrayList list, DataCvExperience experience) {
        isLoading().m(Boolean.TRUE);
        Pb.a_2 disposables = getDisposables();
        // Only the experience list is filled in; the masks mark every other field as default
        Resume resume = new Resume(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, list, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -16777217,
                1048575);
        // The scenario's SingleFlatMapCompletable does nothing until the subscription below.
        SingleFlatMapCompletable completable = resumeScenario.invoke(resume);
        Ob.b_2 mainThread = Ob.a_2.a();
        // Results arrive on the scheduler from Ob.a_2.a(), and the second callback also holds the
        // edited experience.
        T0.c_2.y(disposables,
                SubscribersKt.d(new CompletableObserveOn(completable, mainThread),
                new ResumeExperienceFragmentViewModelImpl$updateExperience$1(this),
                new ResumeExperienceFragmentViewModelImpl$updateExperience$2(experience, this)));
    }

    public final void logEvent(String eventName, Map<String, ? extends Object> params) {
        // A null id leaves resume_id out of the params. Otherwise intValue() narrows the id to an
        // int, so a long id of 42 is sent as the int 42.
        Number resumeId = resumeStore.dependency.getResumeId();
        // The params nest in this order: the caller's map, then the resume_id entry, then the
        // source params read through sourceParam.getValue(), combined by kotlin.collections.f_2.K.
        LinkedHashMap eventParams = kotlin.collections.f_2.K(kotlin.collections.f_2.K(params,
                resumeId != null ? A8.f_2.n(Integer.valueOf(resumeId.intValue()), "resume_id") : kotlin.collections.f_2.F()),
                (Map) sourceParam.getValue());
        trackEvent(eventName, analyticsScreenName, eventParams);
    }

    @Override
    public final void onCloseClick() {
        navigator.canNavigateBack();
    }
}
