/*
 * Wraps one VisitedVacancyCheckUseCase so that a CaptchaRunnable can reach its source when it
 * runs.
 */
package app.captcha;

import visited.VisitedVacancyCheckUseCase;

public final class CaptchaHolder {

    public final VisitedVacancyCheckUseCase service;

    public CaptchaHolder(VisitedVacancyCheckUseCase service) {
        this.service = service;
    }
}
