/*
 * Exchanges a captcha token for a result string, asynchronously, as one Single.
 */
package ru.melrivel.app2.features.auth.domain.captcha;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CaptchaVerify {

    @NotNull
    Single<String> verifyWithRecaptcha(@NotNull String token);
}
