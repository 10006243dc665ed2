/*
 * Binds an icon-and-two-texts row. bind finds icon, titleText and subtitleText under the given
 * view and keeps that view as the root getRoot returns. The constructor is public, so a caller can
 * also build the binding from views it already holds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a row holding an icon, a title and a subtitle text.
 */
public final class IconTextBinding implements ViewBinding {
    public final View rootLayout;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    public IconTextBinding(View rootLayout, ImageView icon, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up each child by ID in turn; the first missing one is named in the error.
     */
    public static IconTextBinding bind(View view) {
        // id always holds the last ID looked up, and that is what the throw below reports. For
        // example, a missing titleText leaves id at R.id.titleText, and the message names that
        // resource.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    return new IconTextBinding(view, icon, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
