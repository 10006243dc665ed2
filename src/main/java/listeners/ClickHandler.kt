/*
 * Dispatches a click to one of twenty-two actions chosen by kind, casting target to the screen,
 * item, dialog or view that kind expects, so a kind paired with the wrong target type throws
 * ClassCastException. Most branches just forward to a view model or item callback, while a few
 * also dismiss a dialog, hide the keyboard, navigate up or change a view directly. Kinds 0 to 20
 * are matched one by one and every other value falls through to the vacancy place item.
 */
package listeners

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui.binding2.CheckBoxRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import keyboard.hideKeyboard
import ru.melrivel.app2.components.ui.dialogs.MultiChooseBottomSheetDialog
import ru.melrivel.app2.components.ui.view.ExpandableTextView
import ru.melrivel.app2.features.auth.ui.passwordchange.base.PasswordChangeFragment
import ru.melrivel.app2.features.auth.ui.social.sber.DalbeNexFragment
import ru.melrivel.app2.features.chat.ui.VacancyRespondChatFragment
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragment
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.salary.CreateResumeSalaryFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.skills.CreateResumeSkillsFragment
import ru.melrivel.app2.features.search.ui.changeregion.ChangeRegionBottomSheetDialogFragment
import ru.melrivel.app2.features.search.ui.filter.BaseFilterFragment
import ru.melrivel.app2.features.vacancy.ui.items.VacancyPlaceItem
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragment
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragmentV2
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem
import profile.items.SocialNetworkItem
import textinput.hideInputKeyboard
import app.banner.items.SelectableTitleItem

class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The citizenship analytics event is sent before the view model opens the dialog.
            0 -> (target as ProfileSettingsFragment).run {
                analytics.track(
                    screenName = "PROFILE-SETTINGS",
                    eventName = "PROFILE-SETTINGS_CLICK_CITIZENSHIP"
                )
                viewModel.openCitizenshipDialog()
            }

            1 -> (target as SocialNetworkItem).run {
                onToggle(item)
            }

            2 -> (target as VacancyRespondChatFragment).run {
                viewModel.onRespondClick()
            }

            // The NavController is found from the toolbar view itself, so navigateUp pops the back
            // stack of the graph hosting that toolbar.
            3 -> (target as Toolbar).findNavController().navigateUp()

            4 -> (target as ChangeRegionBottomSheetDialogFragment).viewModel.searchAllRegions()

            5 -> (target as BaseFilterFragment).run {
                // When the salary-from item exists, it first receives the view model's current
                // salaryFrom value, and only then does the apply action run; a null item skips
                // this step.
                filterSalaryFromItem?.run { applyInput(viewModel.salaryFrom.value) }
                viewModel.onApplyClick()
            }

            6 -> (target as SelectableTitleItem).run {
                onClick()
            }

            7 -> (target as ExperienceFragment).run {
                viewModel.onBackClick()
            }

            8 -> (target as ExperienceFragmentV2).run {
                viewModel.onForwardClickIfValid()
            }

            9 -> (target as BaseLongTextInputFragment).run {
                // The keyboard is hidden through the fragment's binding before the view model
                // handles back.
                hideInputKeyboard(binding)
                viewModel.onBackClick()
            }

            10 -> (target as BottomSheetDialog).dismiss()

            11 -> (target as MultiChooseBottomSheetDialog<Any>).run {
                // toSet copies the selection into a new Set before the dialog closes, so the
                // callback gets a snapshot with duplicates removed.
                onApplyClickListener(selectedItems.toSet())
                dismiss()
            }

            12 -> (target as RatingFeedbackFragment).run {
                viewModel.cancelClick()
                // The view model learns of the cancel first, and then the fragment leaves by
                // navigating up.
                findNavController().navigateUp()
            }

            13 -> (target as PasswordChangeFragment).run {
                viewModel.backPress()
            }

            14 -> (target as CheckBoxRowBinding).run {
                // Tapping the row flips its checkbox. Any checked-change listener on the box then
                // fires just as it would for a direct tap.
                checkBox.isChecked = !checkBox.isChecked
            }

            15 -> (target as VacancyItem).run {
                vacancyActionListener.getListener(false)
            }

            16 -> (target as DalbeNexFragment).run {
                viewModel.onZaltaFenClickedWithAppCheck()
            }

            17 -> (target as CreateResumeSalaryFragment).run {
                viewModel.onForwardClicked()
                // The forward action runs first, and then the keyboard opened for the salary field
                // is hidden.
                hideKeyboard(binding.etSalary)
            }

            18 -> (target as ExpandableTextView).run {
                with(toggleView) {
                    // Expansion happens only while the toggle is shown. Once it is set to GONE
                    // below, clicks that reach this branch change nothing.
                    if (visibility == View.VISIBLE) {
                        onToggleClickListener()
                        // Raising the collapsed line limit to Int.MAX_VALUE lets all the text
                        // show, and requestLayout on the outer view remeasures it under the new
                        // limit.
                        maxCollapsedLines = Int.MAX_VALUE
                        visibility = View.GONE
                        this@run.requestLayout()
                    }
                }
            }

            19 -> (target as CreateResumeSkillsFragment).run {
                viewModel.onContinueClicked()
                // As in kind 17, the continue action runs before the keyboard tied to the search
                // field is hidden.
                hideKeyboard(binding.tilSearch)
            }

            20 -> (target as PositionZalneViaFragment).run {
                viewModel.onToggleCurPositionClicked()
            }

            else -> (target as VacancyPlaceItem).run {
                placeListener.getListener(false)
            }
        }
    }
}
