/*
 * Holds the views of one checkbox row: a ConstraintLayout root, a MaterialCheckBox, and title and
 * subtitle text views.
 */
package binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckboxRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialCheckBox checkBox;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * The parameters take title before subtitle, the reverse of the field order. Both are
     * AppCompatTextView, so swapped arguments still compile.
     */
    public CheckboxRowBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the stored rootLayout as the ViewBinding root.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
