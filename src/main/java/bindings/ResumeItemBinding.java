/*
 * Holds a resume row's root and four child views, all supplied by whoever constructs it. It has no
 * inflate or bind, so the caller must inflate resume_item and find each view itself.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a resume row to choose (resume_item): photo, radio button, info and position.
 */
public final class ResumeItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivPhoto;
    public final AppCompatRadioButton rbSelect;
    public final AppCompatTextView tvInfo;
    public final AppCompatTextView tvPosition;

    /**
     * Stores each argument as given, and getRoot returns the first one.
     */
    public ResumeItemBinding(ConstraintLayout rootView, AppCompatImageView ivPhoto, AppCompatRadioButton rbSelect,
            AppCompatTextView tvInfo, AppCompatTextView tvPosition) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.rbSelect = rbSelect;
        this.tvInfo = tvInfo;
        this.tvPosition = tvPosition;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
