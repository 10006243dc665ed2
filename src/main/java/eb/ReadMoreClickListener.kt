package eb

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.ui.filter.FilterOnboardingFragment

/**
 * A filter chip of the filter onboarding step: toggles the chip and stores the choice.
 */
class ReadMoreClickListener(
    private val chip: AppCompatCheckedTextView,
    private val fragment: FilterOnboardingFragment,
    private val filter: OnboardingFilter
) : View.OnClickListener {
    override fun onClick(view: View) {
        chip.toggle()
        fragment.viewModel.onFilterSelected(filter, chip.isChecked)
    }
}
