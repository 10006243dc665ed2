package ru.melrivel.app2.features.auth.presentation.password.login;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Password login viewModel
 */
public interface PasswordLoginViewModel extends BaseViewModel {

    /**
     * showCaptcha is live data for showCaptcha observing.
     *
     * @return show captcha view
     */
    @NotNull
    LiveData<Boolean> getShowCaptcha();

    /**
     * showForgotPassword is live data for sendEnterCodeData observing.
     *
     * @return Forgot password data
     */
    @NotNull
    LiveData<EnterCodeData> getShowForgotPassword();

    /**
     * captchaAccept is live data for captcha accept observing.
     *
     * @return if user accept captcha
     */
    @NotNull
    LiveData<Boolean> getCaptchaAccept();

    /**
     * successLogin is live data for onSuccessLogin observing.
     *
     * @return Success Auth event
     */
    @NotNull
    LiveData<Unit> getSuccessLogin();

    /**
     * Listens for click event to open captcha screen.
     */
    void onCaptchaClick();

    /**
     * Listens for click on continue with the entered password.
     *
     * @param password user confirm password
     */
    void onContinueClick(@Nullable String password);

    /**
     * Listens for click on the input field.
     */
    void onInputFieldClick();

    /**
     * Listens for clicks to open forgot password screen.
     */
    void onClickForgotPassword();

    /**
     * passwordFieldError is live data for error message  visibility observing in password edit text.
     *
     * @return error message
     */
    @NotNull
    LiveData<String> getPasswordFieldError();

    /** The code sent to restore the password, for the code screen. */
    @NotNull
    LiveData<EnterCodeData> getNavigationEvent();

    /** Whether the sign-in or the code request is running. */
    @NotNull
    LiveData<Boolean> isProgressVisible();

    /** Whether the captcha block shows (too many attempts). */
    @NotNull
    LiveData<Boolean> isCaptchaVisible();

    /** Whether the sign-in may be sent (the captcha passed). */
    @NotNull
    LiveData<Boolean> isUpdateEnable();

    /** "Continue" with the typed password; the source is the screen's. */
    void onChangeClicked(@Nullable String password, @Nullable String source);

    void onForgotPasswordClicked();

    /** The password field is typed in: [count] characters were just put in. */
    void onTextChanged(@NotNull String text, int count);

    /** Whether the field's clear icon shows for its text. */
    boolean showClearIcon(@NotNull String text);
}
