/*
 * Shows the onboarding filter step. It sizes the logo and the scroll padding from the measured
 * root view, sets up the toolbar and the close menu, and fills a chip group with one checkable
 * view per filter the view model provides. The confirm button depends on the onboarding A/B
 * setting: with ENABLED_WITH_AUTH it calls the view model's onNextClick, otherwise a
 * CityClickListener handles it. Apart from onNextClick and onCloseClick, clicks go to listener
 * classes that receive this fragment.
 */
package ru.melrivel.app2.features.onboardingv2.ui.filter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import cb.CityClickListener
import eb.ChipDeleteClickListener
import eb.ReadMoreClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.dateformatter.localeRu
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboardingv2.R
import ru.melrivel.app2.features.onboardingv2.databinding.FragmentFilterOnboardingv2Binding
import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.presentation.filter.FilterOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboardingv2.presentation.filter.FilterOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboardingv2.ui.base.BaseOnboardingFragment
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.OnboardingV2

class FilterOnboardingFragment :
    BaseOnboardingFragment<FilterOnboardingFragmentViewModel, FragmentFilterOnboardingv2Binding>() {

    override val layoutResId = R.layout.fragment_filter_onboardingv2

    /**
     * Koin creates the Impl class, while the field is typed by the interface the base class
     * expects.
     */
    override val viewModel: FilterOnboardingFragmentViewModel by viewModel<FilterOnboardingFragmentViewModelImpl>()

    override val binding by viewBindingFragment(FragmentFilterOnboardingv2Binding::bind)

    private val abTestSetting: AbTestSetting by inject()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_onboarding, menu)
    }

    /**
     * Returns true only for the close item, marking it as consumed; any other item falls through
     * as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.close_onboarding -> {
            viewModel.onCloseClick()
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sizes depend on the measured view, so they are applied now if layout is done, or
        // else after the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val logoPart = ResourcesCompat.getFloat(resources, R.dimen.onboarding_image_bottom_line_percent)
            binding.ivLogo.updateLayoutParams {
                // Example: a root 2000 px tall with a 0.4 fraction and the scroll view at top 100
                // gives the logo 800 − 100 = 700 px.
                height = (view.height * logoPart).toInt() - binding.scrollView.top
            }
            // The padding below the scroll content equals the distance from the button top to the
            // bottom of the root, plus an extra dimension, e.g. 2000 − 1800 + 24 = 224 px. This
            // lets the last content scroll above the button.
            val bottomPaddingIncludingButton = view.height -
                binding.btnFilterConfirm.top + resources.getDimensionPixelSize(
                R.dimen.onboarding_filter_scroll_padding_extra
            )
            binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                bottomPaddingIncludingButton
            )
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so the sizing runs only on the first layout change and not on
                    // later ones.
                    view.removeOnLayoutChangeListener(this)
                    val logoPart = ResourcesCompat.getFloat(resources, R.dimen.onboarding_image_bottom_line_percent)
                    binding.ivLogo.updateLayoutParams {
                        height = (view.height * logoPart).toInt() - binding.scrollView.top
                    }
                    val bottomPaddingIncludingButton = view.height -
                        binding.btnFilterConfirm.top + resources.getDimensionPixelSize(
                        R.dimen.onboarding_filter_scroll_padding_extra
                    )
                    binding.scrollView.setPadding(
                        binding.scrollView.paddingLeft,
                        binding.scrollView.paddingTop,
                        binding.scrollView.paddingRight,
                        bottomPaddingIncludingButton
                    )
                }
            })
        }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        binding.toolbar.apply {
            setNavigationOnClickListener(ChipDeleteClickListener(this@FilterOnboardingFragment))
            // An empty title leaves only the navigation icon and the menu in the toolbar.
            title = ""
        }

        if (abTestSetting.onboardingV2 == OnboardingV2.ENABLED_WITH_AUTH) {
            binding.btnFilterConfirm.setText(resources.getString(R.string.onboarding_filter_next))
            binding.btnFilterConfirm.setOnClickListener { viewModel.onNextClick() }
        } else {
            binding.btnFilterConfirm.setText(resources.getString(R.string.onboarding_filter_confirm))
            binding.btnFilterConfirm.setOnClickListener(
                CityClickListener(this)
            )
        }

        // Chips are added in the order of viewModel.filters, and each one uses the onboarding
        // filter button style through a themed context.
        viewModel.filters.forEach { filter ->
            binding.filterChips.addView(
                AppCompatCheckedTextView(
                    ContextThemeWrapper(
                        requireContext(),
                        R.style.FilterButton_Onboarding
                    )
                )
                    .apply {
                        // A relocation filter uses a fixed string and a schedule filter shows its
                        // name; either text is capitalized with the Russian locale.
                        text = when (filter) {
                            is OnboardingFilter.RelocationFilter -> getString(R.string.filter_title_without_relocation)
                            is OnboardingFilter.ScheduleFilter -> filter.schedule.name
                        }.capitalize(localeRu)
                        // The initial checked state comes from the filter; the click listener
                        // receives the chip view, the fragment and the filter.
                        isChecked = filter.isSelected
                        setOnClickListener(
                            ReadMoreClickListener(
                                this,
                                this@FilterOnboardingFragment,
                                filter
                            )
                        )
                    }
            )
        }
    }
}
