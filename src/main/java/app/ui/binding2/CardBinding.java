/*
 * Binds a card layout: the MaterialCardView root and the title text view found below it, with
 * getRoot returning the card.
 */
package app.ui.binding2;

import android.view.View;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final AppCompatTextView titleView;

    public CardBinding(MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
        this.cardView = materialCardView;
        this.titleView = appCompatTextView;
    }

    /**
     * Looks up the title view by ID; the root view must be a MaterialCardView or the cast throws.
     */
    public static CardBinding bind(View view) {
        // findChildViewById searches beneath the root, not the root itself, so the title must be a
        // descendant.
        AppCompatTextView child = ViewBindings.findChildViewById(view, R.id.titleView);
        if (child == null) {
            // A missing title fails at once with its resource name in the message, so no binding
            // ever holds a null title.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleView)));
        }
        return new CardBinding((MaterialCardView) view, child);
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }
}
