package bindings;

import android.view.View;

import ru.melrivel.app2.components.ui.view.BannerInfoView;

/**
 * Binds a BannerInfoView root to a second BannerInfoView, leftBanner; getRoot hands back the root
 * for ViewBinding.
 */
public final class BannerPairBinding implements androidx.viewbinding.ViewBinding {
    public final BannerInfoView leftBanner;
    public final BannerInfoView rootView;

    /**
     * The root comes first and leftBanner second, the reverse of the field declaration order.
     */
    public BannerPairBinding(BannerInfoView rootView, BannerInfoView leftBanner) {
        this.rootView = rootView;
        this.leftBanner = leftBanner;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
