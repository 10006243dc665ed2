/*
 * View binding of two AppCompatTextViews, title and subtitle, with no container field. getRoot
 * returns title itself, so code that treats the root as a layout receives that text view.
 */
package app.ui.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

// ========= ViewBinding =========

public final class WordBinding implements ViewBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    public WordBinding(
            AppCompatTextView title,
            AppCompatTextView subtitle
    ) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return title;
    }
}
