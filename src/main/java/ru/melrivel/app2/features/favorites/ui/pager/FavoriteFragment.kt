/*
 * Shows favorites as a two-page pager, with vacancies first and subscriptions second, and a
 * TabLayoutMediator links the tabs to the pages. The second tab has a red badge whose count comes
 * from the view model's counterData, and selecting that page hides the badge. onViewCreated builds
 * the adapter and the mediator, onStart attaches the mediator and the page callback, onStop
 * detaches them, and onDestroyView drops the references. The arguments read in onCreate choose the
 * first page to show, and that choice is applied once, only for a fresh fragment that was not
 * restored.
 */
package ru.melrivel.app2.features.favorites.ui.pager

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayoutMediator
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.favorites.FavoritePagerAdapter
import ru.melrivel.app2.features.favorites.R
import ru.melrivel.app2.databinding.FragmentFavoriteBinding
import ru.melrivel.app2.features.favorites.presentation.pager.FavoriteFragmentViewModelImpl
import ru.melrivel.app2.features.favorites.ui.favoritevacancies.FavoriteVacanciesFragment
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import tracking.FavoriteEvent
import tracking.FavoriteEventSender
import favoritetabs.FavoriteTabsView

class FavoriteFragment : BaseVMFragment<FavoriteTabsView, FragmentFavoriteBinding>() {
    override val binding: FragmentFavoriteBinding by viewBinding(FragmentFavoriteBinding::bind)

    override val viewModel: FavoriteTabsView by viewModel<FavoriteFragmentViewModelImpl>()

    /**
     * This is a Lazy handle, so Koin resolves the sender the first time it is read, in onStart.
     */
    private val trackerLazy = inject<FavoriteEventSender>()

    override val layoutId: Int
        get() = R.layout.fragment_favorite

    /**
     * It exists only between onViewCreated and onDestroyView, and onStart and onStop attach and
     * detach it within that span.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private lateinit var args: FavoriteFragmentArgs
    /**
     * The badge on tab 1 stays null until the mediator configures that tab, so counter updates
     * that arrive before then change nothing.
     */
    private var badge: BadgeDrawable? = null
    /**
     * This is true only when the fragment is created without saved state, and it is cleared after
     * the first selection so later onStart calls keep the page the user chose.
     */
    private var needsInitialSelection = true

    /**
     * The order of this list fixes the tab positions, with 0 for vacancies and 1 for
     * subscriptions, and the position == 1 checks below depend on it.
     */
    private val screens by lazy {
        listOf(
            FavoriteScreen(
                id = FavoriteScreenId.VACANCIES,
                title = getString(R.string.Favourite_vacancies),
                fragment = FavoriteVacanciesFragment()
            ),
            FavoriteScreen(
                id = FavoriteScreenId.SUBSCRIPTIONS,
                title = getString(R.string.Search_subscribes),
                fragment = FavoriteSubscriptionsFragment()
            )
        )
    }

    private val fragments by lazy { screens.map { it.fragment } }

    private val titles by lazy { screens.map { it.title } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = FavoriteFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        needsInitialSelection = savedInstanceState == null
    }

    override fun onDestroyView() {
        tabLayoutMediator = null
        binding.pager.adapter = null
        badge = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        tabLayoutMediator?.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        trackerLazy.value.send(FavoriteEvent.Visibility(visible = true))
        if (needsInitialSelection) {
            handleArgsInitialization()
        }
    }

    override fun onStop() {
        super.onStop()
        tabLayoutMediator?.detach()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FavoritePagerAdapter(
            favoriteFragment = this,
            lifecycle = viewLifecycleOwner.lifecycle,
            fragments = fragments
        )
        // Swiping is turned off, so pages change only through the tabs or through code.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = adapter
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = titles[position]
            if (position == 1) {
                // Each attach rebuilds the tabs and creates a new badge, so copying the number and
                // visibility from the previous badge keeps the count across onStop and onStart.
                val previous = badge
                badge = tab.orCreateBadge.apply {
                    backgroundColor = Color.RED
                    previous?.takeIf { it.hasNumber() }?.let { number = it.number }
                    isVisible = previous?.isVisible ?: false
                }
            }
        }
        // For example, a count of 3 shows a red badge with 3, while a count of 0 hides the badge
        // but keeps its old number.
        viewModel.counterData.observe(viewLifecycleOwner, Observer { count: Int ->
            if (count > 0) {
                badge?.number = count
                badge?.backgroundColor = Color.RED
                badge?.isVisible = true
            } else {
                badge?.isVisible = false
            }
        })
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val selectedFragment = fragments[position] as BaseFragment<*>
            // Opening the subscriptions tab hides its badge
            if (position == 1) {
                badge?.isVisible = false
            }
        }
    }

    private fun handleArgsInitialization() {
        // For example, SUBSCRIPTIONS gives 1, and an id that is not in screens gives -1, which
        // returns without changing the page.
        val targetPosition = screens.indexOfFirst { it.id == args.screenId }
        needsInitialSelection = false
        if (binding.pager.currentItem == targetPosition || targetPosition == -1) return
        // The change is posted, so it runs on a later pass of the main thread's message loop
        // rather than inside onStart.
        binding.pager.post { binding.pager.currentItem = targetPosition }
    }
}
