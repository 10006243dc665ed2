/*
 * Shows the filter onboarding screen, where the toolbar navigation and the menu close item both
 * skip onboarding and the confirm button submits. It adds one checkable chip per view-model
 * filter, and each tap asks the view model to change that filter and then re-reads its enabled
 * flag. After layout, the companion helpers size the logo as a fraction of the root height and pad
 * the bottom of the scroll view so its content clears the confirm button.
 */
package ru.melrivel.app2.features.onboarding.ui.filter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.m_2
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import ru.melrivel.app2.features.onboarding.presentation.filter.FilterOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboarding.databinding.FragmentFilterOnboardingBinding
import ru.melrivel.app2.features.onboarding.presentation.filter.FilterOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboarding.ui.base.BaseOnboardingFragment
import textformat.TextFormatting

class FilterOnboardingFragment : BaseOnboardingFragment<FilterOnboardingFragmentViewModel, FragmentFilterOnboardingBinding>() {

    override val onboardingLayoutRes = R.layout.fragment_filter_onboarding

    override val binding by viewBindingFragment(FragmentFilterOnboardingBinding::bind)
    override val viewModel: FilterOnboardingFragmentViewModel by viewModel<FilterOnboardingFragmentViewModelImpl>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_onboarding, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close_onboarding -> {
                viewModel.skip()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers read measured heights and tops, which are zero before the first layout.
        // They run at once only if the view is laid out with no pending layout request; otherwise
        // they wait for layout.
        if (view.isLaidOut && !view.isLayoutRequested) {
            adjustLogoHeight(this, view)
            adjustScrollPadding(this, view)
        } else {
            // The callback runs once, after the next layout pass, applying both adjustments.
            view.doOnLayout {
                adjustLogoHeight(this, requireView())
                adjustScrollPadding(this, requireView())
            }
        }

        // Without this, onCreateOptionsMenu is not called and the close menu item never appears.
        setHasOptionsMenu(true)
        binding.toolbar.apply {
            setNavigationOnClickListener { viewModel.skip() }
            title = ""
        }

        binding.btnFilterConfirm.setOnClickListener { viewModel.submit() }

        viewModel.filters.forEach { filter ->
            val chip = AppCompatCheckedTextView(
                ContextThemeWrapper(requireContext(), R.style.FilterButton_Onboarding),
                null
            )

            val chipText = when (filter) {
                is OnboardingFilter.Subscription -> filter.vacancySubscription.title
                is OnboardingFilter.WithoutRelocation -> getString(R.string.filter_title_without_relocation)
            }

            chip.text = m_2.f(chipText, TextFormatting.defaults())
            chip.isChecked = filter.isEnabled

            // The chip does not toggle itself: it copies filter.isEnabled after onFilterChange, so
            // the shown state is whatever the view model left on that same filter object.
            chip.setOnClickListener {
                viewModel.onFilterChange(filter)
                chip.isChecked = filter.isEnabled
            }
            binding.filterChips.addView(chip)
        }
    }

    companion object {
        fun adjustLogoHeight(fragment: FilterOnboardingFragment, view: View) {
            val topOffset = view.height

            val bottomLineValue = ResourcesCompat.getFloat(
                fragment.resources,
                R.dimen.onboarding_image_bottom_line_percent
            )

            // Example: a root height of 1000 px, a fraction of 0.4 and a scroll view top of 150
            // give 400 - 150 = 250 px. The result can be zero or negative when the scroll view
            // starts at or below that line.
            val recalculatedImageHeight =
                (topOffset * bottomLineValue).toInt() - fragment.binding.scrollView.top

            fragment.binding.ivLogo.updateLayoutParams { height = recalculatedImageHeight }
        }

        fun adjustScrollPadding(fragment: FilterOnboardingFragment, view: View) {
            // This is the space from the confirm button's top (in its parent) to the root's
            // height. Example: root 1000, button top 880 and extra 16 give bottom padding 136, and
            // the other three paddings stay as they are.
            val topOffset = view.height - fragment.binding.btnFilterConfirm.top
            val offset =
                fragment.resources.getDimensionPixelSize(R.dimen.onboarding_filter_scroll_padding_extra)
            fragment.binding.scrollView.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, topOffset + offset)
            }
        }
    }
}
