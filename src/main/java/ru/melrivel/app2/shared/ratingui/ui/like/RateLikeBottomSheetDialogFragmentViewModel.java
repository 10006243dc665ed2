/*
 * Declares a like/dislike prompt's view model. Two click handlers sit beside LiveData signals for
 * dismissing the sheet and for showing feedback.
 */
package ru.melrivel.app2.shared.ratingui.ui.like;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface RateLikeBottomSheetDialogFragmentViewModel extends BaseViewModel {
    @NotNull
    LiveData<Unit> getDismiss();

    @NotNull
    LiveData<Unit> getShowFeedback();

    void onDislikeClick();

    void onLikeClick();
}
