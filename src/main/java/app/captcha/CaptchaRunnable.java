/*
 * An RxJava Action that, each time it runs, puts the int given at construction, boxed as an
 * Integer, into the source of the holder's VisitedVacancyCheckUseCase.
 */
package app.captcha;

import io.reactivex.functions.Action;

import visited.VisitedVacancyCheckUseCase;

public final class CaptchaRunnable implements Action {

    public final int value;
    public final CaptchaHolder holder;

    public CaptchaRunnable(CaptchaHolder holder, int value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        VisitedVacancyCheckUseCase useCase = holder.service;
        Integer boxed = value;
        useCase.source.put(boxed);
    }
}
