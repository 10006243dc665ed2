/*
 * View binding holding ten final references set once by the constructor: a root ConstraintLayout,
 * an ActionButton, title and subtitle TextViews, an ImageView, a second ConstraintLayout, a
 * LinearLayout, a RecyclerView, a TabLayout and a Toolbar. getRoot returns root, not the container
 * field, although both are ConstraintLayouts.
 */
package app.ui.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {

    // --------------------
    // Fields
    // --------------------

    public final ConstraintLayout root;

    public final ActionButton actionButton;
    public final TextView titleView;
    public final ImageView imageView;

    /**
     * A ConstraintLayout distinct from root, so code that needs the binding's top view must use
     * getRoot or root rather than this field.
     */
    public final ConstraintLayout container;
    public final LinearLayout linearContainer;

    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    public final TextView subtitleView;
    public final Toolbar toolbar;

    // --------------------
    // Constructor
    // --------------------

    public DetailScreenBinding(
            ConstraintLayout root,
            ActionButton actionButton,
            TextView titleView,
            ImageView imageView,
            ConstraintLayout container,
            LinearLayout linearContainer,
            RecyclerView recyclerView,
            TabLayout tabLayout,
            TextView subtitleView,
            Toolbar toolbar
    ) {
        // The constructor makes no checks, so each argument, null included, is stored exactly as
        // given.
        this.root = root;

        this.actionButton = actionButton;
        this.titleView = titleView;
        this.imageView = imageView;

        this.container = container;
        this.linearContainer = linearContainer;

        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;

        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    // --------------------
    // ViewBinding contract
    // --------------------

    @Override
    public View getRoot() {
        return root;
    }
}
