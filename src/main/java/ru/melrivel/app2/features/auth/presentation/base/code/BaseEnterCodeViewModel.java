/*
 * Sets the contract for a code-entry screen. Three input methods take the code, back presses and
 * resend taps. Outcomes come back through LiveData: the code, description and timer states, a
 * back-navigation event, and the data to navigate with once a code is confirmed.
 */
package ru.melrivel.app2.features.auth.presentation.base.code;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.auth.ui.base.code.CodeNavigateData;
import ru.melrivel.app2.features.auth.ui.base.code.CodeState;
import ru.melrivel.app2.features.auth.ui.base.code.TimerState;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface BaseEnterCodeViewModel extends BaseViewModel {

    @NotNull
    LiveData<CodeState> getCodeState();

    @NotNull
    LiveData<CharSequence> getDescriptionState();

    @NotNull
    LiveData<Unit> getNavigateBackEvent();

    @NotNull
    LiveData<CodeNavigateData> getSuccessCodeConfirmed();

    @NotNull
    LiveData<TimerState> getTimerState();

    /**
     * A confirmation is reported through getSuccessCodeConfirmed.
     */
    void onCodeEntered(@NotNull String code);

    void onNavigateBackPressed();

    void onResendClick();
}
