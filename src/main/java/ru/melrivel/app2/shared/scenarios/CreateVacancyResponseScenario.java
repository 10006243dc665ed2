/*
 * Creates a response for a resume on a vacancy through the API and chains the follow-up work as
 * RxJava operators. invoke posts the create request, updates the user's response counter from the
 * IncreaseUserResponseCountScenario's user source and callbacks, and loads the vacancy. It then
 * runs two callbacks on the vacancy and finally yields the value built by
 * MotivationResponseCallable.
 */
package ru.melrivel.app2.shared.scenarios;

import android.content.Context;

import api.ApiService;

import app.captcha.MotivationResponseCallable;
import app.mapper.GetCachedCaptchaResponseScenario;
import app.presentation.tasks.FunctionForwardConsumer;
import app.presentation.tasks.FunctionForwardConsumerSecond;

import callbacks.CompletableMapperAdapter;

import functions.SingleMapperAdapter;

import io.reactivex.Completable;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import notifications.NotificationScheduler;

import resumes.ResumeRepository;

import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest;

import vacancy.VacancyUseCase;

public final class CreateVacancyResponseScenario {
    public final ApiService apiService;
    public final Context context;
    public final GetCachedCaptchaResponseScenario getCachedCaptchaResponseScenario;
    public final IncreaseUserResponseCountScenario increaseUserResponseCountScenario;
    public final NotificationScheduler notificationScheduler;
    public final ResumeRepository resumeRepository;
    public final VacancyUseCase vacancyRepository;

    public CreateVacancyResponseScenario(Context context, ApiService apiService, IncreaseUserResponseCountScenario increaseUserResponseCountScenario, VacancyUseCase vacancyUseCase, ResumeRepository resumeRepository, GetCachedCaptchaResponseScenario getCachedCaptchaResponseScenario, NotificationScheduler notificationScheduler) {
        this.context = context;
        this.apiService = apiService;
        this.increaseUserResponseCountScenario = increaseUserResponseCountScenario;
        this.vacancyRepository = vacancyUseCase;
        this.resumeRepository = resumeRepository;
        this.getCachedCaptchaResponseScenario = getCachedCaptchaResponseScenario;
        this.notificationScheduler = notificationScheduler;
    }

    /**
     * label is always passed as null, and message also becomes null when bit 4 of mask is set. So
     * mask 4 calls invoke(resumeId, vacancyId, null, null), while mask 0 keeps the given message.
     */
    public static SingleDelayWithCompletable invoke$default(CreateVacancyResponseScenario scenario, int resumeId, int vacancyId, String message, int mask) {
        if ((mask & 4) != 0) {
            message = null;
        }
        return scenario.invoke(resumeId, vacancyId, message, null);
    }

    public final SingleDelayWithCompletable invoke(int resumeId, int vacancyId, String message, String label) {
        ApiService service = this.apiService;
        // The request takes vacancyId first and resumeId second, the reverse of invoke's parameter
        // order.
        ApiV4ResponseCreateRequest request = new ApiV4ResponseCreateRequest(vacancyId, resumeId, true);
        Completable completableCreateResponse = service.responseService.createResponse(request);
        IncreaseUserResponseCountScenario increaseScenario = this.increaseUserResponseCountScenario;
        // The counter step is assembled here from the increase scenario's own parts. Its
        // userSource is read at once, when invoke runs, and its two callbacks become a consumer on
        // the user and a mapper from the user into the work that Wb.g_2 wraps.
        io.reactivex.internal.operators.single.a_2 user = increaseScenario.userSource.get();
        IncreaseUserResponseCountScenario$invoke$1 onUser = new IncreaseUserResponseCountScenario$invoke$1(increaseScenario);
        FunctionForwardConsumer userConsumer = new FunctionForwardConsumer(onUser, 8);
        ac.e_2 userWithSideEffect = new ac.e_2<>(user, userConsumer);
        IncreaseUserResponseCountScenario$invoke$2 increaseCount = new IncreaseUserResponseCountScenario$invoke$2(increaseScenario);
        SingleMapperAdapter increaseMapper = new SingleMapperAdapter(increaseCount, 8);
        ac.c_2 increased = new ac.c_2<>(userWithSideEffect, increaseMapper);
        Wb.g_2 increaseCompletable = new Wb.g_2<>(increased);
        // After the response is created the counter is updated, then the vacancy is loaded.
        SingleDelayWithCompletable vacancy = completableCreateResponse.b(new Wb.k_2(increaseCompletable)).d(this.vacancyRepository.getVacancyById(vacancyId));
        // The loaded vacancy first goes to a consumer bound to this and vacancyId, then to a
        // mapper holding message that turns it into a Completable.
        CreateVacancyResponseScenario$invoke$1 onVacancy = new CreateVacancyResponseScenario$invoke$1(this, vacancyId);
        FunctionForwardConsumerSecond vacancyConsumer = new FunctionForwardConsumerSecond(onVacancy, 10);
        ac.e_2 vacancyWithSideEffect = new ac.e_2<>(vacancy, vacancyConsumer);
        CreateVacancyResponseScenario$invoke$2 afterVacancy = new CreateVacancyResponseScenario$invoke$2(message, this);
        CompletableMapperAdapter afterVacancyMapper = new CompletableMapperAdapter(afterVacancy, 21);
        Completable afterVacancyCompletable = new SingleFlatMapCompletable<>(vacancyWithSideEffect, afterVacancyMapper);
        MotivationResponseCallable resultCallable = new MotivationResponseCallable(this, vacancyId, resumeId, label, message);
        // The result Single, built from resultCallable with vacancyId, resumeId, label and
        // message, is subscribed only after afterVacancyCompletable completes. If that Completable
        // errors, the error is emitted instead of a value.
        return afterVacancyCompletable.d(new ac.g_2<>(resultCallable));
    }
}
