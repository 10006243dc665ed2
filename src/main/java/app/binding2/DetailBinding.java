/*
 * Holds references to a detail screen's views (a ConstraintLayout root, an icon, a progress bar, a
 * scroll view, a toolbar and two text views), with getRoot returning the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final ProgressBar progress;
    public final ScrollView scroll;
    public final Toolbar toolbar;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Title comes before subtitle in the parameters, although the fields are declared the other
     * way round; both are AppCompatTextView, so swapped arguments would still compile and fill the
     * wrong field.
     */
    public DetailBinding(ConstraintLayout root, AppCompatImageView icon, ProgressBar progress, ScrollView scroll, Toolbar toolbar, AppCompatTextView title, AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.progress = progress;
        this.scroll = scroll;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
    }
}
