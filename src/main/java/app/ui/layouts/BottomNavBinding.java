/*
 * View binding with two final fields: getRoot returns label, the CoordinatorLayout, while toolbar
 * holds the BottomNavigationView, and both are set once by the constructor.
 */
package app.ui.layouts;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
    public final CoordinatorLayout label;
    public final BottomNavigationView toolbar;

    public BottomNavBinding(CoordinatorLayout label, BottomNavigationView toolbar) {
        this.label = label;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return label;
    }
}
