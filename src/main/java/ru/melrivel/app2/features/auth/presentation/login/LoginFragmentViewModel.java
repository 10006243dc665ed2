package ru.melrivel.app2.features.auth.presentation.login;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.auth.domain.entity.login.DataLoginNavigate;
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface LoginFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<String> getLoginFieldError();

    @NotNull
    LiveData<DataLoginNavigate> getOnSuccessEmailLoginNavigate();

    void onBackClick();

    /**
     * login is nullable because the raw field text is passed as is, and validation errors appear
     * in loginFieldError.
     */
    void onContinueClick(@Nullable String login);

    void onFormClick();

    /**
     * Sber ID sign-in is its own entry point, separate from the other social types.
     */
    void onZaltaFenLoginClick();

    void onSocialLoginClick(@NotNull SocialLoginType socialLoginType);
}
