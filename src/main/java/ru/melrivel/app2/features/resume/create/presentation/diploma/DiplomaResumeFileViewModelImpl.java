/*
 * Saves an edited diploma list into the resume being created. updateDiplomas raises the loading
 * flag and gets or creates the resume id. It then chains the diploma save onto that id, subscribes
 * on one scheduler, delivers on another and passes the outcome to two callbacks. The starting
 * diplomas and the shared helpers go to the parent class at construction.
 */
package ru.melrivel.app2.features.resume.create.presentation.diploma;

import ac.e_2;

import androidx.lifecycle.K_2;

import messages.AutoresponseMessageSource;

import app.resume.diploma.DiplomaEditViewModel;

import flatmapping.FlatMapFunction;

import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.ArrayList;

import app.soltara.ResumeWizardView;

import resumefile.ResumeFileUseCase;

import resumesettings.ResumeSettingsUseCase;

import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario;
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario;

import stores.DiplomaCacheStore;

import app.takefile.TakeFileUseCase;

public final class DiplomaResumeFileViewModelImpl extends DiplomaEditViewModel {
    public final GetOrCreateResumeIdScenario resumeScenario;
    public final ResumeWizardView router;
    public final UpdateAndSaveResumeDiplomasScenario resumeFileScenario;

    public DiplomaResumeFileViewModelImpl(K_2 security, Integer num, DiplomaCacheStore diplomaCacheStore,
            GetOrCreateResumeIdScenario resumeScenario, ResumeWizardView router,
            UpdateAndSaveResumeDiplomasScenario resumeFileScenario, ResumeFileUseCase resumeFileUseCase,
            TakeFileUseCase takeFileUseCase, ResumeSettingsUseCase resumeSettingsUseCase,
            AutoresponseMessageSource messageSource) {
        // The diplomas are read from the cache store only here, once, when the view model is
        // built.
        super(security, num, diplomaCacheStore.dependency.getDiplomas(), router, resumeFileUseCase, takeFileUseCase,
                resumeSettingsUseCase, messageSource);
        this.resumeScenario = resumeScenario;
        this.router = router;
        this.resumeFileScenario = resumeFileScenario;
    }

    @Override
    public final void updateDiplomas(ArrayList list) {
        isLoading().m(Boolean.TRUE);
        Pb.a_2 disposables = getDisposables();
        // The id scenario comes first and the save is chained onto the id it yields, so no diploma
        // update starts without a resume id.
        e_2 resumeId = resumeScenario.invoke();
        DiplomaResumeFileViewModelImpl$updateDiplomas$1 updateDiplomas = new DiplomaResumeFileViewModelImpl$updateDiplomas$1(
                this, list);
        FlatMapFunction flatMapFunction = new FlatMapFunction(updateDiplomas, 1);
        // For the emitted id, SingleFlatMapCompletable runs the completable that flatMapFunction
        // builds from the id and the list. The whole chain is then wrapped to subscribe on the
        // scheduler jc.a_2.b.
        CompletableSubscribeOn subscribeOn = new SingleFlatMapCompletable<>(resumeId, flatMapFunction).i(jc.a_2.b);
        Ob.b_2 mainThread = Ob.a_2.a();
        // Results are observed on the scheduler from Ob.a_2.a(). Both callbacks hold this view
        // model, and T0.c_2.y receives the disposables together with the new subscription.
        T0.c_2.y(disposables,
                SubscribersKt.d(new CompletableObserveOn(subscribeOn, mainThread),
                new DiplomaResumeFileViewModelImpl$updateDiplomas$2(this),
                new DiplomaResumeFileViewModelImpl$updateDiplomas$3(this)));
    }
}
