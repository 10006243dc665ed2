/*
 * Holds a rating block row's root, star bar and two texts, so row code fills the stars, reviews
 * count and rating through fields. It has no lookup or inflate method: the caller passes views it
 * has already found.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.BaseRatingBar;

/**
 * View binding of a rating block row (list_item_rating_block): stars, reviews count and rating.
 */
public final class RatingBlockBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final BaseRatingBar ratingBar;
    public final AppCompatTextView reviewsText;
    public final AppCompatTextView ratingText;

    public RatingBlockBinding(ConstraintLayout rootView, BaseRatingBar ratingBar, AppCompatTextView reviewsText,
            AppCompatTextView ratingText) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.reviewsText = reviewsText;
        this.ratingText = ratingText;
    }

    /**
     * Returns rootView, the constraint layout given to the constructor, typed as View for
     * ViewBinding.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
