/*
 * Shows a bottom sheet that summarizes a resume and asks the user to confirm. A view model seeded
 * with the fragment's arguments feeds two LiveData streams. A loading flag swaps the content for a
 * progress indicator. Resume data fills the photo, the position and a title line. Confirming posts
 * a fragment result under the yes-motivation request key and then closes the sheet, while the
 * secondary button closes it without any result.
 */
package ru.melrivel.app2.features.lanvoro.ui.experience

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.lanvoro.databinding.ExperienceMotivationDialogBinding
import ru.melrivel.app2.features.lanvoro.presentation.experience.ExperienceMotivationViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import ru.melrivel.app2.shared.lanvoro.domain.models.LanvoRoData
import locale.LocaleProvider
import viewmodel.ExperienceMotivationViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class ExperienceMotivationBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<ExperienceMotivationViewModel>() {

    private val binding: ExperienceMotivationDialogBinding by viewBinding(ExperienceMotivationDialogBinding::bind)

    override val layoutId: Int = 2131558528

    /**
     * The saved-state bundle falls back to an empty Bundle when the fragment was created without
     * arguments.
     */
    private val viewModel: ExperienceMotivationViewModel by stateViewModel<ExperienceMotivationViewModelImpl>(
        state = { arguments ?: Bundle() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            2132083010
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            primaryButton.setOnClickListener {
                // The result carries an empty bundle, so only its request key tells the receiver
                // that the user confirmed.
                setFragmentResult(ExperienceMotivationBottomSheetDialog.REQUEST_CODE_YES_MOTIVATION, bundleOf())
                dismiss()
            }

            secondaryButton.setOnClickListener {
                dismiss()
            }
        }
        with(viewModel) {
            isLoading.observe(
                viewLifecycleOwner,
                Observer { isLoading ->
                    val visibilityValue = if (isLoading) View.INVISIBLE else View.VISIBLE
                    // Content uses INVISIBLE rather than GONE, so its layout space is kept while
                    // loading, whereas the progress indicator is removed from layout entirely once
                    // loading ends.
                    binding.secondaryButton.visibility = visibilityValue
                    binding.primaryButton.visibility = visibilityValue
                    binding.subtitleText.visibility = visibilityValue
                    binding.footerText.visibility = visibilityValue
                    binding.container.visibility = visibilityValue

                    binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            )

            resumeData.observe(
                viewLifecycleOwner,
                Observer { data ->
                    setResumeInfo(data)
                }
            )
        }
    }

    private fun setResumeInfo(resume: LanvoRoData?) {
        with(binding) {
            // With null data these three views are hidden and nothing else is touched, so earlier
            // text or images stay in the views.
            imageView.isVisible = resume != null
            detailText.isVisible = resume != null
            titleText.isVisible = resume != null

            if (resume != null) {
                Glide.with(imageView)
                    .load(resume.photo)
                    .circleCrop()
                    .placeholder(2131231380)
                    .into(imageView)

                detailText.text = resume.position
                // This overrides the visibility set above: the position must be non-null and
                // non-blank, so "  " hides the view.
                detailText.isVisible = resume.position?.let { !it.isBlank() } ?: false

                // Salaries are Int, so only grouping shows: 150000 becomes "150,000" with the
                // locale's grouping separator in place of the comma.
                val decimalFormatLocal = DecimalFormat("###,###.#", DecimalFormatSymbols(LocaleProvider.getLocale()).apply {
                    decimalSeparator = '\u00A0'
                })

                StringBuilder()
                    .apply {
                        // Parts are joined only when present. First name "Anna", a blank surname
                        // and salary 0 give "Anna". With salary 150000 the title becomes "Anna, "
                        // plus the resource string, " 150,000", a non-breaking space and
                        // salarySign.
                        resume.firstName?.let { name ->
                            if (!name.isBlank()) {
                                append(name)
                            }
                        }

                        resume.surname?.let { surname ->
                            if (!surname.isBlank()) {
                                if (isNotEmpty()) {
                                    append(" ")
                                }

                                append(surname)
                            }
                        }

                        resume.salary?.let { salary ->
                            getSalaryFormatted(salary, decimalFormatLocal)
                        }?.let { decimalSalary ->
                            if (length > 0) {
                                append(", ")
                            }
                            append(getString(2132017682))
                            append(" ")
                            append(decimalSalary)
                            append('\u00A0')
                            append(resume.salarySign)
                        }
                    }.toString()
                    .also { title ->
                        titleText.text = title
                        // A resume with no usable name or salary yields an empty title, which
                        // hides the view.
                        titleText.isVisible = !title.isBlank()
                    }
            }
        }
    }

    private fun getSalaryFormatted(salary: Int, decimalFormat: DecimalFormat): String? {
        // Zero or negative salaries map to null, which makes the caller skip the whole salary
        // clause.
        return (if (salary > 0) salary else null)?.let { salary ->
            decimalFormat.format(salary)
        }
    }
}
