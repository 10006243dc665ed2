package ui.binding2;

import android.view.View;

import E3.a_2;

import ru.melrivel.app2.components.ui.view.BannerInfoView;

/**
 * Binding whose root is the banner view itself, with no wrapping layout.
 */
public final class BannerBinding implements a_2 {

    public BannerBinding(BannerInfoView bannerView) {
        this.bannerView = bannerView;
    }

    /**
     * Returns the banner view directly because it is the whole layout.
     */
    @Override
    public final View getRoot() {
        return this.bannerView;
    }

    public final BannerInfoView bannerView;
}
