/*
 * Bundles a FavoriteVacancyUseCaseFactory and a CaptchaApi into one object whose public final
 * fields are set once in the constructor and then only read.
 */
package app.captcha;

import api.CaptchaApi;
import app.holders3.FavoriteVacancyUseCaseFactory;

public final class CaptchaDependencies {
    public final FavoriteVacancyUseCaseFactory captchaRepository;
    public final CaptchaApi captchaApi;

    public CaptchaDependencies(
        FavoriteVacancyUseCaseFactory captchaRepository,
        CaptchaApi captchaApi
    ) {
        this.captchaRepository = captchaRepository;
        this.captchaApi = captchaApi;
    }

}
