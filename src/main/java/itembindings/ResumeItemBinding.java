/*
 * Keeps a resume row's root layout and its radio button, photo, info text, click area and title
 * views. All fields are final, so each view is set once by the constructor and never swapped.
 */
package itembindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the resume row of adapters2.ResumeItem (the item looks its views up itself).
 */
public final class ResumeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final AppCompatImageView photo;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatTextView clickArea;

    @NonNull
    public final AppCompatTextView title;

    public ResumeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatImageView photo, @NonNull AppCompatTextView info, @NonNull AppCompatTextView clickArea, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.photo = photo;
        this.info = info;
        this.clickArea = clickArea;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, as ViewBinding's getRoot expects.
        return rootView;
    }
}
