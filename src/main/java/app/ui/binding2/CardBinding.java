package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card holding a title text; the card is the root.
 */
public final class CardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final AppCompatTextView titleView;

    public CardBinding(MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
        this.cardView = materialCardView;
        this.titleView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }
}
