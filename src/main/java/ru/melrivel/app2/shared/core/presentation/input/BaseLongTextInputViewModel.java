/*
 * Contract for the view model of a long text input screen. It takes back, close, save and
 * text-change events, and exposes an ask-for-close signal, a can-clear flag and the current text.
 */
package ru.melrivel.app2.shared.core.presentation.input;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface BaseLongTextInputViewModel extends BaseViewModel {
    @NotNull
    LiveData<Unit> getAskForClose();

    void onBackClick();

    void onCloseClick();

    void onSaveClick();

    void onTextChanged(@Nullable String text);

    @NotNull
    LiveData<Boolean> getCanClearText();

    @Nullable
    String getInputText();
}
