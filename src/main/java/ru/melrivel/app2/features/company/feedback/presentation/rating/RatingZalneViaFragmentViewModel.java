/*
 * Declares the contract for a rating step's view model. Each category's rating field and a
 * connection-error flag are exposed as LiveData, and rating changes, the next tap and reload
 * requests come in as calls.
 */
package ru.melrivel.app2.features.company.feedback.presentation.rating;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.company.CompanyRatingCategory;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface RatingZalneViaFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<List<RatingField>> getRatings();

    @NotNull
    LiveData<Boolean> getHasConnectionError();

    /**
     * The score is a plain int, and this contract sets no range for it.
     */
    void updateRating(
            @NotNull CompanyRatingCategory category,
            int rating
    );

    void onNextClicked();

    void onReloadClick();
}
