/*
 * Binding whose root is the banner view itself: getRoot returns bannerView, so no separate
 * container field is kept.
 */
package ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.BannerInfoView;

public final class BannerBinding implements ViewBinding {

    public BannerBinding(BannerInfoView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final View getRoot() {
        return this.bannerView;
    }

    public final BannerInfoView bannerView;
}
