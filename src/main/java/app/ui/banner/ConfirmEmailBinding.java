/*
 * View binding that holds a constraint layout root and a banner view, returning the root from
 * getRoot so the layout can be attached as a whole.
 */
package app.ui.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.BannerInfoView;

public final class ConfirmEmailBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final BannerInfoView banner;

    public ConfirmEmailBinding(ConstraintLayout root, BannerInfoView banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
