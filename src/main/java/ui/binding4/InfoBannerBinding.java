/*
 * View binding for a banner. It holds a ConstraintLayout root, two image views and three text
 * views, all final and set in the constructor, and getRoot returns the root.
 */
package ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoBannerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView badge;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public final AppCompatTextView value;

    /**
     * icon comes before badge here, even though the fields list badge first, so positional calls
     * must follow the parameter order: icon, badge, title, subtitle, value.
     */
    public InfoBannerBinding(final ConstraintLayout root, final AppCompatImageView icon, final AppCompatImageView badge,
                             final AppCompatTextView title, final AppCompatTextView subtitle, final AppCompatTextView value) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }

}
