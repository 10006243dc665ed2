/*
 * Keeps a LinearLayout root and one AppCompatTextView title, returning the root from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AppCompatTextView titleView;

    public TextRowBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = linearLayout;
        // The constructor's second text view argument is accepted but not stored in any field.
        this.titleView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
