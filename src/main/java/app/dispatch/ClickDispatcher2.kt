/*
 * Routes clicks for many screens and list items through one View.OnClickListener. The kind fixed
 * at construction selects a branch, and target is cast to that branch's type only when a click
 * arrives, so a wrong pairing fails with ClassCastException at click time. Most branches forward
 * the click to a view model or to a callback held by an item. The clicked view is passed on only
 * by kinds 0 and 1, and any kind above 28 or below 0 falls through to the LanguageItem branch.
 */
package app.dispatch

import android.view.View
import app.auth.AuthNavigationViewModel
import app.banner.items.CountItem
import app.banner.items.InfoBannerItem
import ru.melrivel.app2.components.utils.KeyboardUtils
import app.di2.Creatable
import app.language.items.LanguageItem
import app.resume.file.ResumeFileViewModel
import app.results.FragmentResults
import app.scope.ScopeUtils
import app.sheet.BottomSheet
import app.subscription.ui.SubscriptionItem
import app.cv.items.TextActionItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.mobile.ads.impl.f70
import com.yandex.mobile.ads.impl.s11
import com.yandex.mobile.ads.impl.s61
import profile.items.TitleItem
import adapters2.ResumeItem
import ru.melrivel.app2.features.company.feedback.ui.rating.RatingZalneViaFragment
import ru.melrivel.app2.features.company.ui.ZalneViaFragment
import ru.melrivel.app2.features.profile.settings.presentation.delete.ConfirmDeleteAccountViewModelImpl
import ru.melrivel.app2.features.profile.settings.ui.delete.ConfirmDeleteAccountDialog
import ru.melrivel.app2.features.response.ui.resumes.ResumesResponseBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.presentation.specializations.ResumeSpecializationsViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationFragment
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.create.ui.specializations.ResumeSpecializationsFragment
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationsUIState
import ru.melrivel.app2.features.resume.create.ui.suggesters.RelocationCitiesSuggestFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment
import ru.melrivel.app2.features.search.ui.exclusion.ExclusionFragment
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragment
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment
import ru.melrivel.app2.shared.companyverify.ui.CompanyVerifyHintDialogFragment
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment
import ru.melrivel.app2.ui.screen.authconditional.AuthNavigationFragment
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragment
import ru.melrivel.app2.features.authorization.ui.login.activity.WebViewActivity
import ru.melrivel.app2.features.company.ui.lists.items.CompanyAdditionalInfoItem

class ClickDispatcher2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> f70.a(target as s61, v)
            1 -> s11.a(target as s11, v)
            2 -> (target as RatingZalneViaFragment).viewModel.onRateClick()
            3 -> (target as CreateResumeUserInfoFragment).viewModel.onContinueClick()
            4 -> (target as VacancyFragment).viewModel.onActionClick()
            // The listener is cast to a no-argument function and called without the clicked view.
            5 -> ((target as TextActionItem).clickListener as Function0<Unit>).invoke()
            // Reading viewModelLazy.value creates the view model if it does not exist yet. The
            // cast to the implementation is what exposes onConfirmDelete.
            6 -> (
                (target as ConfirmDeleteAccountDialog).viewModelLazy.value as ConfirmDeleteAccountViewModelImpl
            ).onConfirmDelete()
            7 -> (target as TitleItem).onClick.invoke()
            8 -> (target as ZalneViaFragment).viewModel.onLeaveFeedbackClick()
            9 -> (
                (target as AuthNavigationFragment).viewModelLazy.value as AuthNavigationViewModel
            ).onLoginClick()
            10 -> with(target as BottomSheet) {
                // The action, when set, runs before the sheet is dismissed. With no action set,
                // the click only dismisses the sheet.
                onActionClick?.invoke()
                dismiss()
            }
            // Always reports false to the item's state callback.
            11 -> (target as CompanyAdditionalInfoItem).onStateChanged.invoke(false)
            12 -> with(target as ResumeEducationFragment) {
                // The keyboard is hidden before the save is requested, and kind 17 keeps the same
                // order.
                KeyboardUtils.hideKeyboard(binding)
                viewModel.onSaveClick()
            }
            13 -> (target as BottomSheetDialog).dismiss()
            14 -> (target as CompanyVerifyHintDialogFragment).dismiss()
            15 -> (target as ResumePositionFragment).viewModel.onApplyClick()
            16 -> with(target as ExclusionFragment) {
                // The hint is hidden in the view straight away, separately from whatever the view
                // model does with the close.
                binding.hintView.visibility = View.GONE
                viewModel.onHintClosed()
            }
            17 -> with(target as BaseEducationFragment) {
                KeyboardUtils.hideKeyboard(binding)
                viewModel.onDoneClick()
            }
            18 -> (target as ResumeItem).onSelect.invoke()
            19 -> (target as InfoBannerItem).onCloseClick.invoke()
            // The item hands its own count to the callback.
            20 -> with(target as CountItem) { onClick.invoke(count) }
            21 -> with(target as ResumeSpecializationsFragment) {
                val impl: ResumeSpecializationsViewModelImpl = viewModel
                val state: ResumeSpecializationsUIState? = impl.uiState.value
                // Fall back to an empty selection when there is no state yet
                val selected = state?.selected ?: emptySet()
                // The selection is written into selectedSpecializations before router.back() runs,
                // so it is in place by the time the screen is left.
                impl.selectedSpecializations.set(selected)
                impl.router.back()
            }
            22 -> (target as ResumesResponseBottomSheetDialogFragment).viewModel.onCreateResumeClick()
            23 -> (target as WebViewActivity).finish()
            24 -> with(target as RelocationCitiesSuggestFragment) {
                // A null list becomes an empty ArrayList, while a non-null value of another type
                // fails the cast.
                val cities = viewModel.selectedCities.value as ArrayList<*>? ?: arrayListOf<Any>()
                // The result is set under key relocation_cities for request key
                // RelocationCitiesSuggestFragment, and this happens before onApplyClick runs.
                FragmentResults.setResult(
                    Creatable.of("relocation_cities" to cities),
                    this,
                    "RelocationCitiesSuggestFragment"
                )
                viewModel.onApplyClick()
            }
            25 -> (target as RespondsFragment).viewModel.onSearchClick()
            // The navigator comes from the fragment's scope through ScopeUtils rather than from
            // its view model.
            26 -> ScopeUtils.navigatorOf(target as SearchResultListFragment).back()
            27 -> with(target as SubscriptionItem) { onPrimaryClick.invoke(subscription) }
            // viewModel is cast to ResumeFileViewModel to reach onUploadClick.
            28 -> ((target as BaseResumeFileFragment).viewModel as ResumeFileViewModel).onUploadClick()
            else -> ((target as LanguageItem).onItemClick as Function0<Unit>).invoke()
        }
    }
}
