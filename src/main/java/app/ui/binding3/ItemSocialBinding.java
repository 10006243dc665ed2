package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a social network row: the network icon and its name.
 */
public final class ItemSocialBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    public ItemSocialBinding(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /** Every child is required; the first one missing makes the method throw with its resource name. */
    public static ItemSocialBinding bind(View view) {
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon)));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        return new ItemSocialBinding((LinearLayout) view, icon, title);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
