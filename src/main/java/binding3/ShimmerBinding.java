/*
 * Wraps a single shimmer layout, which is both the only field and the root view that getRoot
 * returns.
 */
package binding3;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final View getRoot() {
        return this.shimmerLayout;
    }
}
