/*
 * Receives the outcome of sending a rating (success, error or cancel) and exposes a completion
 * event and the rating type as LiveData.
 */
package ru.melrivel.app2.ui.screen.rating;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface RatingActivityViewModel extends BaseViewModel {

    void onSendRatingSuccess();

    void onSendRatingError();

    void onSendRatingCancel();

    @NotNull
    LiveData<Unit> getComplete();

    @NotNull
    LiveData<RatingType> getRatingType();

}
