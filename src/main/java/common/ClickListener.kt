/*
 * Routes one View click to one of many screen-specific handlers: each instance pairs a target
 * object with an integer action code, and onClick casts the target to the type that code expects
 * and calls into it, mostly into its view model. The cast is unchecked, so whoever creates the
 * listener must pass a target whose type matches the code, or the click throws ClassCastException.
 * Codes 0 to 28 have their own branches, and any other value falls through to the password-login
 * handler. The listener holds only the two constructor values, so one instance can serve repeated
 * clicks.
 */
package common

import adapters2.TitleItem
import android.view.View
import app.analytics.AnalyticsTracker
import callback.CallbackDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.h_2
import com.yandex.div.internal.widget.SelectView
import ru.melrivel.app2.features.company.ui.lists.items.CompanyHeaderItem
import dialog.ConfirmBottomSheetDialog
import navigation.NavigationUtils
import navigation.ext.NavControllerExt
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import ru.melrivel.app2.features.auth.ui.password.login.PasswordLoginFragment
import ru.melrivel.app2.features.autoresponse.ui.chooseresume.AutoresponseChooseSingleResumeFragment
import ru.melrivel.app2.features.autoresponse.ui.error.NotPublishedAutoresponseCreateErrorDialog
import ru.melrivel.app2.features.autoresponse.ui.motivation.AutoresponseMotivationDialog
import ru.melrivel.app2.features.onboarding.ui.BaseOnboardingFragment
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.features.response.ui.missingfields.MissingFieldsBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.suggester.region.CreateResumeRegionSuggesterFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragment
import ru.melrivel.app2.features.search.ui.searchresult.map.v5.SearchResultMapFragment
import ru.melrivel.app2.shared.autoresponse.presentation.base.BaseAutoresponseEnableViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragmentV2
import ru.melrivel.app2.shared.resume.ui.diploma.BaseDiplomaFragment
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.ui.region.ResumeCurrentCitySuggesterFragment
import ru.melrivel.app2.shared.userstatus.ui.ChangeUserStatusFragment
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragment
import ru.melrivel.app2.ui.screen.loginmotivation.LoginMotivationDialogFragment
import cq.SearchResultListAction
import search.filter.items.KeywordFilterItem
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import viewutils.ViewHelper

/**
 * Click listener shared by several screens; [action] selects the handler run for [target].
 */
class ClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored by every branch except code 23, which forwards it.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as CreateResumeRegionSuggesterFragment).viewModel.onCurrentLocationClick()
            1 -> (target as CreateResumeUserInfoFragment).viewModel.onNextClick()
            2 -> {
                val fragment = target as AutoresponseChooseSingleResumeFragment
                // If no resume is selected, the click does nothing; the view model is not called.
                val resume = fragment.selectedResume
                if (resume != null) {
                    fragment.viewModel.onResumeSelected(resume)
                }
            }
            3 -> {
                val dialog = target as NotPublishedAutoresponseCreateErrorDialog
                // The cancel event is sent before dismiss, so it is recorded even though the
                // dialog closes on the same click.
                dialog.viewModel.sendEvent("AUTO-RESPONSE-PUBLICATION_CLICK_CANCEL")
                dialog.dismiss()
            }
            4 -> {
                val viewModel = (target as AutoresponseMotivationDialog).viewModel
                val source = viewModel.source
                // A null source gives a null type, which goes to the empty else branch: no
                // analytics event is sent, but the confirmation and auth steps below still run.
                when (source?.type) {
                    AutoresponseSourceType.RESPONSE -> AnalyticsTracker.sendEvent(
                        viewModel.analytics,
                        "AUTO-RESPONSE-AFTER-RESPONSE-BANNER",
                        "AUTO-RESPONSE-AFTER-RESPONSE-BANNER_CLICK_YES",
                    )
                    AutoresponseSourceType.CONTACT -> AnalyticsTracker.sendEvent(
                        viewModel.analytics,
                        "AUTO-RESPONSE-AFTER-CONTACT-BANNER",
                        "AUTO-RESPONSE-VACANCY-CONTACT-BANNER_CLICK_YES",
                    )
                    AutoresponseSourceType.RESUME_PUBLISH -> AnalyticsTracker.sendEvent(
                        viewModel.analytics,
                        "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER",
                        "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER_CLICK_YES",
                    )
                    else -> {}
                }
                viewModel.confirmed.m(true)
                // Authorized users get autoresponse enabled directly; everyone else goes through
                // login first.
                if (viewModel.authState.isAuthorized()) {
                    viewModel.enableAutoresponse()
                } else {
                    // The autoresponse parameters and the original source are passed to login, the
                    // dialog is closed, and then the view model state is reset, in that order.
                    viewModel.router.openLogin(viewModel.autoresponseParams, source)
                    viewModel.closeDialog()
                    BaseAutoresponseEnableViewModelImpl.resetState(viewModel)
                }
            }
            5 -> (target as ChangeUserStatusFragment).viewModel.onSaveStatusClick()
            6 -> (target as ItemProfileResumeRows).viewModel.onShowAllClick()
            7 -> {
                val fragment = target as BaseResumeFileFragmentV2
                // The keyboard is hidden before saving, using the fragment's binding.
                ViewHelper.hideKeyboard(fragment.binding)
                fragment.viewModel.onSaveClick()
            }
            8 -> {
                val dialog = target as CallbackDialog
                // onConfirm is optional; when it is null the dialog is still dismissed.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            9 -> {
                val item = target as CompanyHeaderItem
                // The item's own company id is passed back into its click callback.
                val id = item.company.id
                item.onCompanyClick(id)
            }
            10 -> {
                val fragment = target as ImportResumeBottomSheetDialogFragment
                fragment.viewModel.onChooseFileClick()
                fragment.takeFile.launch(String())
            }
            11 -> (target as CvViewsFragment).adapter.retry()
            12 -> {
                val fragment = target as LoginMotivationDialogFragment
                val viewModel = fragment.viewModel
                // The analytics event goes out first, then auth opens with the "reg_popup" tag and
                // the create-resume-if-none action, and only then is the popup dismissed.
                AnalyticsTracker.sendEvent(viewModel.analytics, "REG_POPUP", "REG-POPUP_CLICK_ENTER")
                viewModel.router.openAuth("reg_popup", AuthAction.CREATE_RESUME_IF_NO_ONE)
                fragment.dismiss()
            }
            13 -> (target as ResumePositionFragment).viewModel.onNextClick()
            14 -> (target as BaseDiplomaFragment).onYearClick()
            15 -> (target as TitleItem).onClick()
            16 -> (target as MissingFieldsBottomSheetDialogFragment).viewModel.onFillFieldsClick()
            17 -> {
                val item = target as KeywordFilterItem
                // The keyword currently held by the item's view model is handed to the item's
                // selection callback.
                val keyword = item.viewModel.keyword.d()
                item.onKeywordSelected(keyword)
            }
            18 -> (target as BaseLongTextInputFragmentV2).viewModel.onSaveClick()
            19 -> (target as SearchResultListFragment).viewModel.onMapClick()
            20 -> (target as BottomSheetDialog).dismiss()
            21 -> (target as h_2).u()
            22 -> {
                val controller = NavigationUtils.findNavController(target as SearchResultMapFragment)
                // Go back to the destination if it is in the back stack, otherwise open the list
                if (!controller.popBackStack(2131363062, false)) {
                    NavControllerExt.navigateSafe(controller, SearchResultListAction(null))
                }
            }
            // This is the only branch that passes the clicked view on to its handler.
            23 -> SelectView.d(target as SelectView, view)
            24 -> (target as ConfirmBottomSheetDialog).dismiss()
            25 -> (target as LoginFragment).viewModel.onSocialLoginClick(SocialLoginType.OK)
            26 -> (target as BaseOnboardingFragment).viewModel.onLaterClick()
            27 -> (target as MultiChooseSuggestFragment).viewModel.onApplyClick()
            28 -> (target as ResumeCurrentCitySuggesterFragment).citySuggesterViewModel.onCurrentLocationClick()
            else -> {
                // Every action outside 0 to 28, negative values included, lands here, so the
                // target must then be a PasswordLoginFragment.
                val fragment = target as PasswordLoginFragment
                // An empty field yields an empty string, while null text is passed to onLoginClick
                // as null.
                fragment.viewModel.onLoginClick(fragment.binding.passwordEditText.text?.toString())
            }
        }
    }
}
