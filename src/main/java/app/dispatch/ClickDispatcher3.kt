/*
 * Routes clicks to one of many unrelated screen actions through a single View.OnClickListener
 * class. Each instance pairs a target object with an integer kind, and onClick casts the target to
 * the type that kind expects, then runs that action. Most branches hand the click to a fragment's
 * view model, dismiss a dialog, or invoke a callback held by a list item. The listener keeps no
 * state beyond its two constructor values, so whoever builds it must pair each kind with a target
 * of the matching type.
 */
package app.dispatch

import agreements.AgreementCheckItem
import android.view.View
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.impl.n1_2
import app.cv.items.BaseExperienceItem
import profile.items.HintItem
import keyboard.hide
import navigation.BackClickListener
import adapters2.ResumeItem
import ru.melrivel.app2.features.agreementspopup.ui.AgreementsBottomSheetDialog
import ru.melrivel.app2.features.company.feedback.ui.rating.RatingZalneViaFragment
import ru.melrivel.app2.features.profile.settings.ui.delete.ConfirmDeleteAccountDialog
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.features.profile.ui.NewProfileFragment
import ru.melrivel.app2.features.response.ui.resumes.ResumesResponseBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.presentation.specializations.ResumeSpecializationsViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationFragment
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.create.ui.specializations.ResumeSpecializationsFragment
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationsUIState
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment
import ru.melrivel.app2.features.lanvoro.ui.citizenship.CitizenshipSuggesterResultFragment
import ru.melrivel.app2.features.search.ui.CareerPotentialFragment
import ru.melrivel.app2.features.search.ui.exclusion.ExclusionFragment
import ru.melrivel.app2.features.search.ui.items.BannerMainBlockItem
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterView
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragment
import ru.melrivel.app2.shared.autoresponse.ui.success.SuccessCreateAutoresponseBottomSheetDialogFragment
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragment
import sheets.DismissableSheet
import app.subscription.ui.SubscriptionItem
import suggest3.SuggestTextClickItem
import ru.melrivel.app2.components.utils.KeyboardUtils

// Shared click listener: `kind` selects which action is run on `target`.
class ClickDispatcher3(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The kind is fixed at construction, so every click on one listener takes the same branch.
        // A target of the wrong type for its kind is not caught when the listener is built; the
        // cast throws ClassCastException only on the first click.
        when (kind) {
            0 -> {
                // The clicked view is passed along with the target to the static helper; nothing
                // else is read in this branch.
                n1_2.a(target as n1_2, view)
            }

            1 -> {
                // Fragment branches like this one only read the fragment's viewModel and forward
                // the click to it; the clicked view is ignored.
                val `this` = target as RatingZalneViaFragment
                val `$viewModel_RateZalneViaViewModel` = `this`.viewModel
                `$viewModel_RateZalneViaViewModel`.onFeedbackButtonClick()
            }

            2 -> {
                val `this_SuccessCreateAutoresponseBottomSheetDialogFragment` =
                    target as SuccessCreateAutoresponseBottomSheetDialogFragment
                `this_SuccessCreateAutoresponseBottomSheetDialogFragment`.dismiss()
            }

            3 -> {
                val `this` = target as CreateResumeUserInfoFragment
                val `$viewModel_CreateResumeByStepsViewModel` = `this`.viewModel
                `$viewModel_CreateResumeByStepsViewModel`.onUserInfoButtonClick()
            }

            4 -> {
                val it = target as BaseExperienceItem
                // clickListener is a function-typed property called with no arguments, so the item
                // itself decides what the click does.
                it.clickListener()
            }

            5 -> {
                val `this_ConfirmDeleteAccountDialog` = target as ConfirmDeleteAccountDialog
                `this_ConfirmDeleteAccountDialog`.dismiss()
            }

            6 -> {
                val `this` = target as ProfileSettingsFragment
                val `$viewModel_ProfileSettingsViewModel` = `this`.viewModel
                `$viewModel_ProfileSettingsViewModel`.onSettingsButtonClick()
            }

            7 -> {
                val it = target as HintItem
                it.onClick.invoke()
            }

            8 -> {
                val `this` = target as NewProfileFragment
                val `$viewModel_NewProfileViewModel` = `this`.viewModel
                `$viewModel_NewProfileViewModel`.onProfileButtonClick()
            }

            9 -> {
                val `this` = target as DismissableSheet
                // With ?. the action is optional: when onActionClick is null, the sheet is just
                // dismissed, and when it is set, it runs first and dismiss follows either way.
                `this`.onActionClick?.invoke()
                `this`.dismiss()
            }

            10 -> {
                // Here the target is itself the handler, and unlike most branches it receives the
                // clicked view. Because of type erasure, the cast checks only that the target is a
                // one-argument function.
                @Suppress("UNCHECKED_CAST")
                val partialFunction = target as (View) -> Unit
                partialFunction.invoke(view)
            }

            11 -> {
                val `this` = target as ResumeEducationFragment
                val `$viewModel_ResumeEducationViewModel` = `this`.viewModel
                `$viewModel_ResumeEducationViewModel`.onEducationButtonClick()
            }

            12 -> {
                val `this` = target as ResumeGeneralInfoFragment
                val `this_ResumeGeneralInfoFragment` = `this`
                // The focused child of fieldsContainer must be read before clearFocus runs below,
                // otherwise there would be nothing left to record. When no child holds focus, the
                // container itself is stored, so pendingFocusView is never set to null by this
                // branch.
                var focusedChild: View? = `this_ResumeGeneralInfoFragment`.binding.fieldsContainer.focusedChild
                if (focusedChild == null) {
                    focusedChild =
                        `this_ResumeGeneralInfoFragment`.binding.fieldsContainer
                }
                `this`.pendingFocusView = focusedChild
                // Focus is dropped and the keyboard hidden through the binding extension before
                // onConfirmClick, so the view model sees the confirm only after input has ended.
                `this`.binding.root.clearFocus()
                `this`.binding.hide()
                val `$viewModel_ResumeGeneralInfoViewModel` = `this`.viewModel
                `$viewModel_ResumeGeneralInfoViewModel`.onConfirmClick()
            }

            13 -> {
                val `this` = target as CareerPotentialFragment
                // Only the parent fragment manager's back stack is popped; no view model is
                // involved, and popBackStack applies the change asynchronously.
                `this`.parentFragmentManager.popBackStack()
            }

            14 -> {
                val `this` = target as ResumePositionFragment
                val `this_ResumePositionFragment` = `this`
                var focusedChild: View? = `this`.binding.fieldsContainer.focusedChild
                if (focusedChild == null) {
                    focusedChild = `this_ResumePositionFragment`.binding.fieldsContainer
                }
                `this`.pendingFocusView = focusedChild
                `this`.binding.root.clearFocus()
                // This follows the same sequence as kind 12, except the keyboard is hidden through
                // KeyboardUtils. If controllerOf returns null, nothing is hidden and the confirm
                // still goes ahead.
                KeyboardUtils.controllerOf(`this`.binding.root)?.hide()
                val `$viewModel_ResumePositionViewModel` = `this`.viewModel
                `$viewModel_ResumePositionViewModel`.onConfirmClick()
            }

            15 -> {
                val `this` = target as ExclusionFragment
                val `$viewModel_ExclusionViewModel` = `this`.viewModel
                `$viewModel_ExclusionViewModel`.onExclusionButtonClick()
            }

            16 -> {
                val it = target as AgreementCheckItem
                // The checkbox is flipped in code rather than by its own tap, and setting
                // isChecked still notifies any checked-change listener on it.
                it.checkBox.isChecked = !it.checkBox.isChecked
            }

            17 -> {
                val it = target as ResumeItem
                it.onSelect.invoke()
            }

            18 -> {
                val it = target as BannerMainBlockItem
                it.k.invoke()
            }

            19 -> {
                val `this` = target as ResumeSpecializationsFragment
                val `$viewModel_ResumeSpecializationsViewModelImpl`: ResumeSpecializationsViewModelImpl =
                    `this`.viewModel
                val savedStateHandle =
                    `$viewModel_ResumeSpecializationsViewModelImpl`.savedStateHandle
                // This branch clears the chosen specializations straight in savedStateHandle
                // instead of calling a view model method. For example, a stored state with three
                // selected specializations is copied with an empty set, and its other fields are
                // kept.
                val key = "state"
                val th = savedStateHandle.get<ResumeSpecializationsUIState>(key)
                // The default state is only built when nothing is stored yet.
                val resumeSpecializationsUIState =
                    th ?: `$viewModel_ResumeSpecializationsViewModelImpl`.createDefaultState()
                val `updatedState$iv` =
                    resumeSpecializationsUIState.copy(selectedSpecializations = emptySet())
                // Writing back under the same key replaces the stored state, so this literal must
                // stay equal to key above or the cleared copy would sit beside the old state.
                savedStateHandle["state"] = `updatedState$iv`
            }

            20 -> {
                val `this` = target as ResumesResponseBottomSheetDialogFragment
                val `$viewModel_ResumesResponseViewModel` = `this`.viewModel
                `$viewModel_ResumesResponseViewModel`.onResumesButtonClick()
            }

            21 -> {
                val `this` = target as BaseClosableInputFragment
                // The view model is cast to BackClickListener only at click time, so a fragment
                // whose view model does not implement it throws ClassCastException here.
                val `$viewModel_BackClickListener` = (`this`.viewModel) as BackClickListener
                `$viewModel_BackClickListener`.onBackClick()
            }

            22 -> {
                val `this` = target as QuickFilterView
                val function0 = `this`.onFilterClickListener
                // When onFilterClickListener is null, the click does nothing.
                function0?.invoke()
            }

            23 -> {
                val `this` = target as RespondsFragment
                val `$viewModel_RespondsViewModel` = `this`.viewModel
                `$viewModel_RespondsViewModel`.onRespondsButtonClick()
            }

            24 -> {
                val `this` = target as SearchResultListFragment
                val `$viewModel_SearchResultListViewModel` = `this`.viewModel
                `$viewModel_SearchResultListViewModel`.onSearchResultButtonClick()
            }

            25 -> {
                val `this_SubscriptionItem` = target as SubscriptionItem
                // The callback is given the item's own subscription rather than the view, so it
                // gets the row's data directly.
                `this_SubscriptionItem`.onSecondaryClick.invoke(`this_SubscriptionItem`.subscription)
            }

            26 -> {
                val `this` = target as BaseResumeFileFragment
                // The keyboard is hidden before confirming, but unlike kinds 12 and 14 no focused
                // view is recorded and focus is not cleared.
                `this`.binding.hide()
                val `$viewModel_BaseResumeFileViewModel` = `this`.viewModel
                `$viewModel_BaseResumeFileViewModel`.onConfirmClick()
            }

            27 -> {
                val `this` = target as OverflowMenuWrapper
                // The wrapper and the clicked view are both handed to its static helper.
                OverflowMenuWrapper.a(`this`, view)
            }

            28 -> {
                val `this` = target as CitizenshipSuggesterResultFragment
                val `$viewModel_CitizenSuggesterResultViewModel` = `this`.viewModel
                `$viewModel_CitizenSuggesterResultViewModel`.onCitizenshipButtonClick()
            }

            else -> {
                // Any kind not matched above lands here, including negatives and values over 28.
                // An unexpected kind is therefore treated as a suggestion click and throws
                // ClassCastException unless the target is a SuggestTextClickItem, whose text is
                // passed to its onClick.
                val `this_SuggestTextClickItem` = target as SuggestTextClickItem
                `this_SuggestTextClickItem`.onClick.invoke(
                    `this_SuggestTextClickItem`.text
                )
            }
        }
    }
}
