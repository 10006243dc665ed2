/*
 * Binds a shimmer placeholder. bind checks that the given view holds a required child, wraps both,
 * and getRoot then returns the ShimmerFrameLayout itself.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding implements ViewBinding {
    public final View contentView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(ShimmerFrameLayout shimmerLayout, View contentView) {
        this.shimmerLayout = shimmerLayout;
        this.contentView = contentView;
    }

    public static ShimmerBinding bind(View view) {
        View childView = ViewBindings.findChildViewById(view, 2131362659);
        if (childView != null) {
            // The outer view must be a ShimmerFrameLayout, or the cast throws ClassCastException.
            return new ShimmerBinding((ShimmerFrameLayout) view, childView);
        }
        // A missing child throws NullPointerException naming the resource, instead of producing a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362659)));
    }

    @Override
    public final View getRoot() {
        return this.shimmerLayout;
    }
}
