package ru.melrivel.app2.features.search.ui.subwayradius

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import navigation.Navigable
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.search4.FragmentStateObserver
import loadingstate.LoadingStateObserver
import ru.melrivel.app2.features.search.ui.subwayradius.SubwayRadiusFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentSubwayRadiusBinding
import ru.melrivel.app2.features.search.presentation.subwayradius.SubwayRadiusFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import viewmodel.SubwayRadiusViewModel

class SubwayRadiusFragment : BaseVMFragment() {
    override val binding: FragmentSubwayRadiusBinding by viewBinding(FragmentSubwayRadiusBinding::bind)
    private val navArgsLazy: NavArgsLazy<SubwayRadiusFragmentArgs> = navArgs()

    private val viewModelLazy: Lazy<SubwayRadiusViewModel> = viewModel<SubwayRadiusFragmentViewModelImpl> {
        // The view model is built from the navigation arguments, so navArgsLazy must resolve
        // first; this requires fragment arguments to be set before first access.
        parametersOf(navArgsLazy.value.params)
    }

    private var fragments: List<BaseFragment<*>>? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The callback holds no view reference, so one instance is reused across view
            // recreations; every page selection, including programmatic ones, is forwarded so the
            // view model tracks the current tab.
            viewModelLazy.value.scrollToPosition(position)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_subway_radius

    override fun isKeepsToolbar(): Boolean = false

    override val hasBackNavigation: Boolean
        get() = false

    override fun onDestroyView() {
        // Dropping the mediator lets the destroyed view's tab layout and pager be collected while
        // the fragment instance survives on the back stack.
        tabLayoutMediator = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so page changes made while the fragment is
        // stopped never reach the view model.
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.apply {
            // Observers are bound to the view lifecycle, so they detach in onDestroyView and are
            // re-added with each new view.
            errorState.observe(viewLifecycleOwner, FragmentStateObserver(this@SubwayRadiusFragment, 2))
            loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this@SubwayRadiusFragment, 1))
        }
    }

    override fun getViewModel(): Navigable = viewModelLazy.value
}
