/*
 * Holds a benefit row's three child views under its root, so row code sets the icon and texts
 * through fields instead of looking them up again. bind searches the given view for each child by
 * ID and builds the binding, throwing when one is absent; getRoot returns the view bind received.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.R;

/**
 * Binding for a company benefit row: its icon, header and description texts.
 */
public final class BenefitBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView headerTextView;
    public final TextView descriptionTextView;

    public BenefitBinding(View root, ImageView imageView, TextView headerTextView, TextView descriptionTextView) {
        this.root = root;
        this.imageView = imageView;
        this.headerTextView = headerTextView;
        this.descriptionTextView = descriptionTextView;
    }

    /**
     * Looks up each child by ID in turn; the first missing one is named in the error.
     */
    public static BenefitBinding bind(View view) {
        // id is reassigned before each lookup so the throw below names the child being sought when
        // it failed; e.g. an image view found but no header gives a message naming headerTextView.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.headerTextView;
            TextView headerTextView = ViewBindings.findChildViewById(view, id);
            if (headerTextView != null) {
                id = R.id.descriptionTextView;
                TextView descriptionTextView = ViewBindings.findChildViewById(view, id);
                if (descriptionTextView != null) {
                    return new BenefitBinding(view, imageView, headerTextView, descriptionTextView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
