/*
 * Shows a tabbed pager with a subway page and a radius page. Its view model is created with the
 * quick-filter flag from the navigation arguments. The view model's errorState decides whether the
 * pager gets both pages or only the radius page, and its loadingState moves the pager. While the
 * fragment is started, page changes are sent back through scrollToPosition. The adapter and the
 * tab mediator both read the shared fragments list, so that list must be filled before either is
 * attached.
 */
package ru.melrivel.app2.features.search.ui.subwayradius

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.melrivel.app2.features.search.ui.subwayradius.radius.RadiusFragment
import ru.melrivel.app2.features.search.ui.subwayradius.subway.SubwayFragment
import ru.melrivel.app2.features.search.ui.subwayradius.SubwayRadiusFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentSubwayRadiusBinding
import ru.melrivel.app2.features.search.presentation.subwayradius.SubwayRadiusFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.search.presentation.subwayradius.SubwayRadiusFragmentViewModelImpl as SubwayRadiusViewModel

class SubwayRadiusFragment : BaseVMFragment<SubwayRadiusViewModel, FragmentSubwayRadiusBinding>() {
    override val binding: FragmentSubwayRadiusBinding by viewBinding(FragmentSubwayRadiusBinding::bind)
    private val navArgsLazy: NavArgsLazy<SubwayRadiusFragmentArgs> = navArgs()

    /**
     * The flag is passed as a creation parameter, so the navigation arguments are first read when
     * onViewCreated touches the view model.
     */
    private val viewModelLazy: Lazy<SubwayRadiusViewModel> = viewModel<SubwayRadiusFragmentViewModelImpl> {
        parametersOf(navArgsLazy.value.isFromQuickFilter)
    }

    /**
     * This is null until showPages runs and is replaced as a whole on each errorState emission;
     * both adapter callbacks index into the current list.
     */
    private var fragments: List<BaseFragment<*>>? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * With both pages, swiping to the radius page sends 1; with only the radius page, that page
     * sends 0.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModelLazy.value.scrollToPosition(position)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_subway_radius

    fun isKeepsToolbar(): Boolean = false

    override val hasBackNavigation: Boolean
        get() = false

    override fun onDestroyView() {
        tabLayoutMediator = null
        super.onDestroyView()
    }

    /**
     * Registering here and unregistering in onStop means the same callback object is never added
     * twice.
     */
    override fun onStart() {
        super.onStart()
        binding.viewPagerSubwayRadius.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPagerSubwayRadius.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.apply {
            // A null value counts as false, so both pages are built.
            errorState.observe(viewLifecycleOwner) { onlyRadius -> showPages(onlyRadius == true) }
            // Passing false jumps straight to the page without the scroll animation.
            loadingState.observe(viewLifecycleOwner) { page -> binding.viewPagerSubwayRadius.setCurrentItem(page, false) }
        }
    }

    override val viewModel: SubwayRadiusViewModel get() = viewModelLazy.value

    /** The pages: the subway (0) and the radius (1), or the radius alone where the region has no subway. */
    private fun showPages(onlyRadius: Boolean) {
        val fromQuickFilter = navArgsLazy.value.isFromQuickFilter
        val radius = RadiusFragment.newInstance(getString(R.string.radius_title), fromQuickFilter)
        // One RadiusFragment instance is made per call and placed last in either list.
        fragments = if (onlyRadius) listOf(radius) else listOf(
            SubwayFragment().apply { arguments = bundleOf("isFromQuickFilter" to fromQuickFilter) }, radius
        )
        binding.tabsSubwayRadius.visibility = if (onlyRadius) View.GONE else View.VISIBLE
        // Passing this gives the page fragments to this fragment's child fragment manager; each
        // call builds a new adapter.
        binding.viewPagerSubwayRadius.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.orEmpty().size
            override fun createFragment(position: Int): Fragment = fragments!![position]
        }
        // Tab titles follow the type of the page rather than its index, so position 0 is titled as
        // radius when it is the only page.
        tabLayoutMediator = TabLayoutMediator(binding.tabsSubwayRadius, binding.viewPagerSubwayRadius) { tab, position ->
            tab.text = getString(if (fragments!![position] is RadiusFragment) R.string.radius_title else R.string.subway_title)
        }.also { it.attach() }
    }
}
