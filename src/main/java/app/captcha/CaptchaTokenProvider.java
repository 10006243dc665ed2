/*
 * Uses an A/B test setting to choose how a captcha token is obtained, and returns the resulting
 * Single. Each branch looks up a site key by config name in its own settings object. When that
 * lookup returns null, the branch uses the object's defaultValue instead. It then passes the key
 * to one of the two CaptchaVerify instances.
 */
package app.captcha;

import io.reactivex.Single;

import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify;

import ru.melrivel.plugin.abtest.AbTestSetting;
import ru.melrivel.plugin.abtest.AndroidWebviewCaptcha;

import clientid.GetApiClientIdUseCase;
import clientid.GetOauthClientIdUseCase;

public final class CaptchaTokenProvider {

    public final CaptchaVerify webviewCaptchaSource;
    public final CaptchaVerify recaptchaSource;
    public final GetOauthClientIdUseCase legacyCaptchaSettings;
    public final GetApiClientIdUseCase captchaSettings;
    public final AbTestSetting abTestSetting;

    public CaptchaTokenProvider(CaptchaVerify webviewCaptchaSource,
                                CaptchaVerify recaptchaSource,
                                GetOauthClientIdUseCase legacyCaptchaSettings,
                                GetApiClientIdUseCase captchaSettings,
                                AbTestSetting abTestSetting) {
        this.webviewCaptchaSource = webviewCaptchaSource;
        this.recaptchaSource = recaptchaSource;
        this.legacyCaptchaSettings = legacyCaptchaSettings;
        this.captchaSettings = captchaSettings;
        this.abTestSetting = abTestSetting;
    }

    /**
     * The A/B setting and the site key are read when this method is called, not when the returned
     * Single is subscribed, so a caller that keeps the Single keeps the branch chosen at that
     * moment.
     */
    public final Single<String> getCaptchaToken() {
        Single<String> captchaTokenFlow;
        // Any value other than ENABLED, null included, takes the else branch, which uses
        // legacyCaptchaSettings and webviewCaptchaSource.
        if (abTestSetting.getAndroidWebviewCaptcha() == AndroidWebviewCaptcha.ENABLED) {
            GetApiClientIdUseCase settings = this.captchaSettings;
            String configured = settings.config.get("google_recaptcha_public_key_for_android");
            // fall back to the built-in key when none is configured
            String siteKey = configured == null ? settings.defaultValue : configured;
            captchaTokenFlow = recaptchaSource.verifyWithRecaptcha(siteKey);
        } else {
            GetOauthClientIdUseCase settings = legacyCaptchaSettings;
            String configured = settings.config.get("captcha_android_token");
            String siteKey = configured == null ? settings.defaultValue : configured;
            captchaTokenFlow = webviewCaptchaSource.verifyWithRecaptcha(siteKey);
        }
        return captchaTokenFlow;
    }
}
