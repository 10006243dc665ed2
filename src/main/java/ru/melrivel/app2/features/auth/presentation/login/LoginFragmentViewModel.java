package ru.melrivel.app2.features.auth.presentation.login;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.auth.domain.entity.login.DataLoginNavigate;
import ru.melrivel.app2.features.auth.ui.login.SearchType;
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;
import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface LoginFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<String> getLoginFieldError();

    /** Where the sign-in goes after the login was checked (code or password, sign-in or sign-up). */
    @NotNull
    LiveData<DataLoginNavigate> getNavigation();

    /** Whether the login is a phone or an e-mail (null while not chosen). */
    @NotNull
    LiveData<LoginContactType> getContactType();

    /** The app's Sber ID client id, for the Sber ID button. */
    @NotNull
    LiveData<String> getZaltaFenSignal();

    void onBackClick();

    /**
     * login is nullable because the raw field text is passed as is, and validation errors appear
     * in loginFieldError.
     */
    void onContinueClick(@Nullable String login);

    /** The login typed so far. */
    void updateQuery(@NotNull String query);

    /** "Continue" with the login typed so far. */
    void onLoginBtnClick();

    /** Switches the login between phone and e-mail. */
    void onEmailBtnClick();

    /** The screen's back button (shown where the Sber-first screen leads here). */
    void onClearButtonClick();

    /** "Another way": the sign-in by login and password or a social network. */
    void onAltAuthButtonClicked();

    void updateSearchType(@NotNull SearchType searchType);

    void onFormClick();

    /**
     * Sber ID sign-in is its own entry point, separate from the other social types.
     */
    void onAuthSberClick();

    void onSocialLoginClick(@NotNull SocialLoginType socialLoginType);
}
