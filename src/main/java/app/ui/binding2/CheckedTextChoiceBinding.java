/*
 * Holds two AppCompatCheckedTextView references exactly as passed to the constructor, and reports
 * the first as the layout root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckedTextChoiceBinding implements ViewBinding {
    public final AppCompatCheckedTextView firstCheckedText;
    public final AppCompatCheckedTextView secondCheckedText;

    public CheckedTextChoiceBinding(AppCompatCheckedTextView appCompatCheckedTextView, AppCompatCheckedTextView appCompatCheckedTextView2) {
        this.firstCheckedText = appCompatCheckedTextView;
        this.secondCheckedText = appCompatCheckedTextView2;
    }

    @Override
    public final View getRoot() {
        // The root is the first checked text view; secondCheckedText plays no part in it.
        return this.firstCheckedText;
    }
}
