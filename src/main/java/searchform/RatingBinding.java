/*
 * Keeps references to a rating layout: a LinearLayout root, a rating bar and three text views,
 * with the root returned as the binding's view.
 */
package searchform;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

import com.willy.ratingbar.BaseRatingBar;

public final class RatingBinding implements LayoutBinding {
    public final AppCompatTextView footerView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final BaseRatingBar ratingBar;
    public final LinearLayout rootLayout;

    /**
     * The three text views share one type and are assigned by position: first is titleView, second
     * subtitleView, third footerView.
     */
    public RatingBinding(LinearLayout linearLayout, BaseRatingBar baseRatingBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootLayout = linearLayout;
        this.ratingBar = baseRatingBar;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.footerView = appCompatTextView3;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
