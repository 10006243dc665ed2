/*
 * Holds final references to a tabbed screen: a CoordinatorLayout root, a ViewPager2 pager and a
 * TabLayout. The constructor takes the root, then the pager, then the tabs, and getRoot returns
 * the root.
 */
package binding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsLayoutBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ViewPager2 pager;

    public final TabLayout tabs;

    public TabsLayoutBinding(CoordinatorLayout root, ViewPager2 pager, TabLayout tabsLayoutWithViewPagerTabLayout) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabsLayoutWithViewPagerTabLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
