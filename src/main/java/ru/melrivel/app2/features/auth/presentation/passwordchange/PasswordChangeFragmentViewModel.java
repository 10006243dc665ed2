package ru.melrivel.app2.features.auth.presentation.passwordchange;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Password change viewModel
 */
public interface PasswordChangeFragmentViewModel extends BaseViewModel {

    /**
     * newPassword is live data for new password observed.
     *
     * @return new password LiveData
     */
    @NotNull
    LiveData<String> getNewPassword();

    /**
     * sberDataChecked is live data for status check sber switch.
     *
     * @return sber checked status
     */
    @NotNull
    LiveData<Boolean> getSberDataChecked();

    /**
     * passwordError is live data for error message  visibility observing in password edit text.
     *
     * @return error message
     */
    @NotNull
    LiveData<String> getPasswordError();

    /**
     * Listens input password.
     *
     * @param password last observed password value
     */
    void onPasswordChange(@Nullable String password);

    /**
     * Listens click on change password.
     *
     * @param password last observed password value
     */
    void onConfirmClick(@Nullable String password);

    /**
     * Listens click on password field.
     */
    void onInputFiledClick();

    /**
     * Listens close fragment event.
     */
    void onCloseClick();

    /**
     * Listens change sber switch position.
     *
     * @param isChecked checked status
     */
    void onSberCheckedChange(boolean isChecked);
}
