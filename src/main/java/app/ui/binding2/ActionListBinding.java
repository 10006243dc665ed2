/*
 * Wraps a layout whose root is a LinearLayoutCompat holding an ActionButton, an icon and two text
 * views. bind looks each child up below the given root in a fixed order, stops at the first one
 * not found, and otherwise builds the binding with the root cast to LinearLayoutCompat; getRoot
 * hands that root back.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;

public final class ActionListBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public ActionListBinding(LinearLayoutCompat linearLayoutCompat, ActionButton actionButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = linearLayoutCompat;
        this.actionButton = actionButton;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    public static ActionListBinding bind(View view) {
        // i11 always holds the ID being looked up, so a failed lookup names that view; for
        // example, if actionButton and iconView are found but titleView is not, i11 is
        // R.id.titleView and the message gives its resource name.
        int i11 = R.id.actionButton;
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            i11 = R.id.iconView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconView);
            if (appCompatImageView != null) {
                i11 = R.id.titleView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleView);
                if (appCompatTextView != null) {
                    // The fourth lookup uses R.id.titleText, and its result is stored as
                    // subtitleView.
                    i11 = R.id.titleText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (appCompatTextView2 != null) {
                        return new ActionListBinding((LinearLayoutCompat) view, actionButton, appCompatImageView, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so callers get an exception rather than a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
