/*
 * Declares the rate-us dialog's view model, with three click handlers and LiveData close and rate
 * signals. Unlike the other view models here, it does not extend BaseViewModel.
 */
package ru.melrivel.app2.shared.ratingui.ui.rateus;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface RateUsDialogFragmentViewModel {
    @NotNull
    LiveData<Unit> getClose();

    @NotNull
    LiveData<Unit> getRate();

    void onCloseClick();

    void onLaterClick();

    void onRateClick();
}
