/*
 * Keeps a group title row's root layout and its two text views, clickView and titleText, as final
 * fields set once by the constructor; getRoot returns that same root.
 */
package itembindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the group title row of adapters2.TitleItem (the item looks its views up itself).
 */
public final class TitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView clickView;

    @NonNull
    public final AppCompatTextView titleText;

    public TitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView clickView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
