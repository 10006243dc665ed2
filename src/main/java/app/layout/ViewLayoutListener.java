/*
 * Reacts to layout changes of the view it is registered on by updating a separate target view. It
 * does this in one of two ways, picked by the kind given at construction.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;

import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;

import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions;
import ru.melrivel.app2.features.search.ui.map.base.BaseMapFragment;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final View target;
    public final int kind;

    @Override
    public final void onLayoutChange(View child, int l, int t, int r, int b, int rl, int rt, int rr, int rb) {
        View view = target;
        // Kind 0 forwards to the banner controls container; any other kind copies the child's size onto the target.
        switch (kind) {
            case 0:
                // The target is cast to the banner controls container, so kind 0 must be paired
                // only with such a view, or the cast throws.
                MultiBannerControlsContainer.handleLayoutChange((MultiBannerControlsContainer) view, child, l, t, r, b, rl, rt, rr, rb);
                return;
            default:
                MelrivelMapOptions options = BaseMapFragment.mapOptions;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The child's current width and height are written into the target's layout
                // params; a target without params is left untouched.
                if (params != null) {
                    params.height = child.getHeight();
                    params.width = child.getWidth();
                }
                return;
        }
    }

    public ViewLayoutListener(
            int n,
            View target) {
        this.kind = n;
        this.target = target;
    }
}
