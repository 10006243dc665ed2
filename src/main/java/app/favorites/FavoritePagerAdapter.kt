/*
 * Supplies a ViewPager2 with a fixed list of prebuilt fragments, stored in the host fragment's
 * child fragment manager. The constructors differ only in where the lifecycle comes from: passed
 * in explicitly, or taken from the host fragment.
 */
package app.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteFragment

class FavoritePagerAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(
        favoriteFragment: FavoriteFragment,
        lifecycle: Lifecycle,
        fragments: List<Fragment>
    ) : super(
        favoriteFragment.childFragmentManager,
        lifecycle
    ) {
        this.fragments = fragments
    }

    constructor(
        fragment: Fragment,
        fragments: List<Fragment>
    ) : super(
        fragment.childFragmentManager,
        fragment.lifecycle
    ) {
        this.fragments = fragments
    }

    override fun getItemCount() = fragments.size

    /**
     * Returns the prebuilt instance instead of creating a new one, so position must be below
     * fragments.size.
     */
    override fun createFragment(position: Int) = fragments[position]
}
