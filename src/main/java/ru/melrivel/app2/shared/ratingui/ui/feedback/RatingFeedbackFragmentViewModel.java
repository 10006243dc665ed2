/*
 * Declares the feedback screen's view model. It exposes LiveData outputs for completion, the
 * loading state and the message text. Click handlers and onMessageChange drive it, and
 * onMessageChange accepts a null message.
 */
package ru.melrivel.app2.shared.ratingui.ui.feedback;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface RatingFeedbackFragmentViewModel extends BaseViewModel {
    @NotNull
    LiveData<Unit> getComplete();

    @NotNull
    LiveData<Boolean> getLoading();

    @NotNull
    LiveData<String> getMessage();

    void onCloseClick();

    void onInputClick();

    void onMessageChange(@Nullable String message);

    void onSendClick();
}
