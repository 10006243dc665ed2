/*
 * Shows favourite vacancies and subscriptions as two tabs over a ViewPager2. The page fragments
 * are created once with this fragment, and the pager and tab mediator are built when the view is
 * created. The mediator and page-change callback are attached in onStart and detached in onStop,
 * so they are active only while the screen is started. Each start also tells the bottom menu bus
 * that the favourites section is shown.
 */
package ru.melrivel.app2.ui.screen.favorite.fragment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.melrivel.app2.R
import app.favorites.FavoritePagerAdapter
import ru.melrivel.app2.databinding.FragmentFavoriteBinding
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment
import ru.melrivel.app2.features.favorites.ui.favoritevacancies.FavoriteVacanciesFragment

class FavoriteFragment : BaseVMFragment<FavoriteFragmentViewModel, FragmentFavoriteBinding>() {

    override val binding: FragmentFavoriteBinding by viewBind(FragmentFavoriteBinding::bind)

    private lateinit var args: FavoriteFragmentArgs

    override val viewModel: FavoriteFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FavoriteFragmentViewModelImpl>() }

    private val navigationMenuBus: BottomViewBus by lazy(LazyThreadSafetyMode.NONE) { get<BottomViewBus>() }

    override val layoutId: Int = R.layout.fragment_favorite

    // адаптер для отображения фрагментов
    private var adapter: FavoritePagerAdapter? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Order matters: index 0 is vacancies and 1 is subscriptions, matching titles and the
     * positions the pager and callback use.
     */
    private val fragments: List<BaseVMFragment<out BaseViewModel, out ViewBinding>> = listOf(
        FavoriteVacanciesFragment(),
        FavoriteSubscriptionsFragment()
    )

    private val titles = arrayOf(R.string.vacancies, R.string.subscriptions)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Lets the newly selected page react to becoming visible; this fires only while the
            // callback is registered, between onStart and onStop.
            fragments[position].onFragmentSelectedInViewPager()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args must be set here, before onViewCreated reads args.page; without arguments an empty
        // bundle is parsed.
        args = FavoriteFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        adapter = FavoritePagerAdapter(this, fragments)
        binding.pager.apply {
            // Swiping is off, so pages change only through the tabs or setCurrentItem.
            isUserInputEnabled = false
            adapter = this@FavoriteFragment.adapter
            // Opens the tab that the page argument names (0, the vacancies, by default).
            setCurrentItem(args.page, false)
        }

        // The third argument turns on auto-refresh, so tabs are rebuilt when the adapter's data
        // changes; titles[position] gives each tab's text.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabs,
            binding.pager,
            true
        ) { tab, position -> tab.text = getString(titles[position]) }
    }

    override fun onStart() {
        super.onStart()
        // attach needs the adapter set in onViewCreated and fails if the mediator is already
        // attached, hence the detach in onStop.
        tabLayoutMediator?.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        navigationMenuBus.sendMessage(NavigationMessage.Favourite())
    }

    override fun onStop() {
        super.onStop()
        tabLayoutMediator?.detach()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
