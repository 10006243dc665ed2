/*
 * Binds a profile card row. bind looks up title, details and description under the given view,
 * then casts the view to LinearLayout as the root that getRoot returns. The public constructor
 * also lets a caller build the binding from views it already holds.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a profile card row: title, details and description texts.
 */
public final class ItemCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView details;
    public final TextView description;

    public ItemCardBinding(LinearLayout root, TextView title, TextView details, TextView description) {
        this.root = root;
        this.title = title;
        this.details = details;
        this.description = description;
    }

    /** Every child is required; the first one missing makes the method throw with its resource name. */
    public static ItemCardBinding bind(View view) {
        // Each lookup checks its own result and names its own ID in the error. So when several
        // children are absent, the order title, details, description decides which one is
        // reported.
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        TextView details = (TextView) ViewBindings.findChildViewById(view, R.id.details);
        if (details == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.details)));
        }
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.description)));
        }
        // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
        // only after all three children were found.
        return new ItemCardBinding((LinearLayout) view, title, details, description);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
