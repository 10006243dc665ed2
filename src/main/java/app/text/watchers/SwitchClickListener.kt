/*
 * Dispatches clicks from many screens through one listener class. The type number fixed at
 * construction picks a branch, which casts target to the class that branch expects and then calls
 * its view model, callback, dialog or view. Target and type must be paired when the listener is
 * created, because a mismatched target fails its cast with ClassCastException only when the view
 * is clicked. Types outside 0 to 28 fall through to the date-picker dismissal at the end.
 */
package app.text.watchers

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.company.items.CompanyHeaderDelegate
import ru.melrivel.app2.components.utils.KeyboardUtils
import app.items.ItemClickHolder
import app.markers.MarkerItem
import dialog.AlertBottomSheetDialog
import ru.melrivel.app2.databinding.ItemCheckBoxBinding
import app.ui.sheet.DatePickerClearBottomSheet
import app.ui.sheet.binding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.ClearTextEndIconDelegate
import listeners.GenderCheckedListener
import ru.melrivel.app2.R
import ru.melrivel.app2.captcha.WebViewCaptchaActivity
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import ru.melrivel.app2.features.auth.ui.login.sberfirst.SberFirstLoginFragment
import ru.melrivel.app2.features.autoresponse.ui.error.NotPublishedAutoresponseCreateErrorDialog
import ru.melrivel.app2.features.onboarding.ui.BaseOnboardingFragment
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.features.resume.create.ui.additional.ResumeDriverLicensesFragment
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.create.ui.setting.ResumeSettingFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment
import ru.melrivel.app2.features.search.ui.suggest.region.filter.FilterRegionSuggestFragment
import ru.melrivel.app2.features.search.ui.suggest.search.SearchSuggestFragment
import ru.melrivel.app2.shared.auth.ui.base.code.BaseEnterCodeFragment
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragmentV2
import ru.melrivel.app2.shared.ratingui.ui.rateus.RateUsDialogFragment
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChoosePagingSuggestFragment
import ru.melrivel.app2.shared.userstatus.ui.ChangeUserStatusFragment
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragment
import search.filter.items.FilterChipItem
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

// Shared click listener for several screens; [type] selects which handler runs on [target].
class SwitchClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as CreateResumeUserInfoFragment
                fragment.viewModel.onNextClick()
            }
            1 -> {
                val dialog = target as NotPublishedAutoresponseCreateErrorDialog
                // Here viewModel is read through value before use, as it also is for types 10, 11,
                // 20, 24 and 28; the other branches use it directly.
                val viewModel = dialog.viewModel.value
                viewModel.onPublishClick()
            }
            2 -> {
                val fragment = target as ChangeUserStatusFragment
                fragment.viewModel.onSaveClick()
            }
            3 -> {
                val activity = target as WebViewCaptchaActivity
                // Finishing the activity is the whole action, and no result is set before it
                // closes.
                activity.finish()
            }
            4 -> {
                val item = target as ItemClickHolder
                // Passes the bound item's id, not the item itself, to the holder's click callback.
                item.onClick(item.item.id)
            }
            5 -> {
                val fragment = target as ProfileSettingsFragment
                // The event is logged before state is read, so it is sent even when no state has
                // been emitted yet.
                fragment.analytics.logEvent("PROFILE-SETTINGS",
                    "PROFILE-SETTINGS_CLICK_GENDER"
                )
                val state = fragment.viewModel.state.value
                // A null state leaves selected null, so no radio button is pre-checked below.
                val selected = state?.gender
                val dialog = BottomSheetDialog(
                    fragment.requireContext(),
                    2132083010
                )
                val dialogBinding = BottomSheetBinding.inflate(dialog.layoutInflater)
                val radioListener = GenderCheckedListener(
                    fragment,
                    dialog
                )
                dialogBinding.radioGroup.setOnCheckedChangeListener(radioListener)
                // Pre-selects the button for the current gender; any other value, including null,
                // leaves the group unchecked.
                when (selected) {
                    DataGender.MALE -> {
                        dialogBinding.radioGroup.check(R.id.rb_sex_male)
                    }
                    DataGender.FEMALE -> {
                        dialogBinding.radioGroup.check(R.id.rb_sex_female)
                    }
                    else -> {}
                }
                // Content is set only after the radio group has been configured, and the sheet is
                // shown last.
                dialog.setContentView(dialogBinding.root)
                dialog.show()
            }
            6 -> {
                val fragment = target as ResumeDriverLicensesFragment
                fragment.viewModel.onNextClick()
            }
            7 -> {
                val item = target as ItemProfileResumeRows
                item.listener.onEditClick()
            }
            8 -> {
                val fragment = target as BaseResumeFileFragmentV2
                fragment.viewModel.onFilePicked()
            }
            9 -> {
                val holder = target as CompanyHeaderDelegate
                holder.onSubscribeClick()
            }
            10 -> {
                val fragment = target as ImportResumeBottomSheetDialogFragment
                val viewModel = fragment.viewModel.value
                // The text is null when the field holds no Editable, and that null is passed on
                // unchanged.
                val text = fragment.binding.et.text?.toString()
                viewModel.onImportClick(text)
            }
            11 -> {
                val fragment = target as CvViewsFragment
                val viewModel = fragment.viewModel.value
                // Reloads the views for the id taken from fragment.args, so a click always
                // refetches the same id.
                viewModel.loadViews(fragment.args.id)
            }
            12 -> {
                val item = target as MarkerItem
                // As in type 4, the holder hands its own field to its callback, in this case the
                // marker.
                item.onClick(item.marker)
            }
            13 -> {
                val fragment = target as ResumePositionFragment
                fragment.viewModel.onConfirmClick()
            }
            14 -> {
                val fragment = target as ResumeSettingFragment
                fragment.viewModel.onNextClick()
            }
            15 -> {
                val binding = target as ItemCheckBoxBinding
                binding.checkBox.apply {
                    // Flips the current state. Setting isChecked also notifies any change listener
                    // set on the checkbox, so a click anywhere on the row acts like a tap on the
                    // box.
                    isChecked = !isChecked
                }
            }
            16 -> {
                val item = target as FilterChipItem
                // The chip passes its own filterData to its click callback.
                item.onItemClick(item.filterData)
            }
            17 -> {
                val fragment = target as ExperienceFragment
                val viewModel = fragment.viewModel
                viewModel.onAddClick()
            }
            18 -> {
                val fragment = target as BaseLongTextInputFragmentV2
                // The keyboard is hidden before the view model handles the back click.
                KeyboardUtils.hide(fragment.binding)
                fragment.viewModel.onBackClick()
            }
            19 -> {
                val delegate = target as ClearTextEndIconDelegate
                // When editText is null nothing in this block runs, and that includes the icon
                // refresh.
                delegate.editText?.apply {
                    text?.clear()
                    // The refresh comes after the clear, so the end icon reflects the now empty
                    // text.
                    delegate.refreshIconState()
                }
            }
            20 -> {
                val fragment = target as FilterRegionSuggestFragment
                fragment.viewModel.value.onClickApply()
            }
            21 -> {
                val fragment = target as SearchSuggestFragment
                // Navigates up directly through the nav controller, with no view model involved.
                fragment.findNavController().navigateUp()
            }
            22 -> {
                val dialog = target as AlertBottomSheetDialog
                // The cancel callback is optional, so with none set the sheet is only dismissed.
                // When it is set, it always runs before the dismissal.
                dialog.onCancelClick?.invoke()
                dialog.dismiss()
            }
            23 -> {
                val fragment = target as LoginFragment
                // SocialLoginType.VK is passed explicitly even though the method name already
                // names it.
                fragment.viewModel.loginWithVk(SocialLoginType.VK)
            }
            24 -> {
                val fragment = target as BaseOnboardingFragment
                val viewModel = fragment.viewModel.value
                viewModel.onSkipClick()
            }
            25 -> {
                val fragment = target as MultiChoosePagingSuggestFragment
                val viewModel = fragment.viewModel
                viewModel.onConfirmClick()
            }
            26 -> {
                val fragment = target as SberFirstLoginFragment
                fragment.viewModel.onLoginClick()
            }
            27 -> {
                val fragment = target as BaseEnterCodeFragment
                val viewModel = fragment.viewModel
                viewModel.onResend()
            }
            28 -> {
                val fragment = target as RateUsDialogFragment
                val viewModel = fragment.viewModel.value
                viewModel.onRetry()
            }

            else -> {
                // Every unmatched type, including negatives and values above 28, lands here, so
                // its target must be a DatePickerClearBottomSheet.
                val dialog = target as DatePickerClearBottomSheet
                dialog.dismiss()
            }
        }
    }
}
