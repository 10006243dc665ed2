/*
 * One View.OnClickListener class serves many screens: each instance pairs a target object with an
 * integer kind, and onClick casts the target to the type that kind expects before calling its view
 * model action, callback or helper. Only the code that constructs the listener keeps kind and
 * target type matched, so a mismatch shows up as a ClassCastException when the view is clicked,
 * not when the listener is created. Any kind other than 0 to 27 falls to the else branch, which
 * treats the target as a VacancyPlaceItem. Some branches read state, hide the keyboard or log
 * analytics first, and the dialog branches dismiss the dialog after firing its callback.
 */
package app.dispatch

import agreements.AgreementsBinding
import app.analytics.AnalyticsTracker
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.g_2
import profile.items.CardItem
import closableinput.ClosableInputViewModel
import com.yandex.mobile.ads.impl.n1_2
import dialog.CenteredMessageBottomSheetDialog
import extensions.hideKeyboard
import app.ui.items3.IconTextItem
import kotlin.Pair
import respond.RespondDialog
import ru.melrivel.app2.components.ui.view.BannerInfoView
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import ru.melrivel.app2.features.auth.ui.password.login.PasswordLoginFragment
import ru.melrivel.app2.features.company.feedback.ui.opinion.OpinionZalneViaFragment
import ru.melrivel.app2.features.profile.settings.ui.delete.DeleteAccountReasonsBottomSheetDialogFragment
import ru.melrivel.app2.features.profile.ui.NewProfileFragment
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.features.response.ui.resumes.ResumesResponseBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.root.CreateSoltaRaRootFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.userinfo.CreateResumeUserInfoFragment
import ru.melrivel.app2.features.resume.imported.ui.LoadResumeFileDialog
import ru.melrivel.app2.features.lanvoro.ui.experience.ExperienceMotivationBottomSheetDialogFragment
import ru.melrivel.app2.features.search.ui.exclusion.ExclusionFragment
import ru.melrivel.app2.features.search.ui.items.BannerMainBlockItem
import ru.melrivel.app2.features.search.ui.items.SearchMainBlockItem
import ru.melrivel.app2.features.vacancy.ui.items.VacancyPlaceItem
import ru.melrivel.app2.shared.autoresponse.ui.success.SuccessCreateAutoresponseBottomSheetDialogFragment
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragmentV2
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView

// Shared click listener; kind selects which target action runs.
class ClickDispatcher4(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> n1_2.b(target as n1_2, v)
            1 -> {
                val value = (target as SuccessCreateAutoresponseBottomSheetDialogFragment).viewModelDelegate.value
                // The analytics event is sent only when the success page is shown, but onContinue
                // runs in both cases, always after any tracking.
                if (value.showSuccessPage) {
                    value.analyticsTracker.trackEvent(
                        "AUTO-RESPONSE-TURN-ON-SUCCESS-PAGE",
                        "CREATE-RESUME-FORM-SUCCESS_CLICK_CONTINUE",
                        mapOf(
                            Pair(
                                "resume_id",
                                value.resumeData.resumeId
                            )
                        )
                    )
                }
                value.coordinator.onContinue()
            }

            2 -> (target as CreateResumeUserInfoFragment).run {
                // These checks only mark fields in the layout and never block the flow:
                // onNextClick runs even when fields are flagged, and also when the state is null,
                // in which case nothing is flagged.
                viewModel.state.value?.let {
                    binding.tilName.setErrorEnabled(it.name.isNullOrBlank())
                    binding.tilSurname.setErrorEnabled(it.surname.isNullOrBlank())
                    binding.tilBirthday.setErrorEnabled(it.birthday == null)
                    val telephone = it.phone
                    val email = it.email
                    // Phone and email share one flag, so filling either one clears the error on
                    // both; for example, with phone null and email "x@y", error is false for both
                    // fields.
                    val error =
                        (email.isNullOrBlank()) && (telephone.isNullOrBlank())
                    binding.tilPhone.setErrorEnabled(error)
                    binding.tilEmail.setErrorEnabled(error)
                    binding.tilGender.setErrorEnabled(it.gender == null)
                    binding.tilCity.setErrorEnabled(it.city == null)
                    // Each remaining required field is flagged when its state value is null.
                    binding.tilCitizenship.setErrorEnabled(if (it.citizenship == null) true else false)
                }
                viewModel.onNextClick()
            }

            3 -> (target as DeleteAccountReasonsBottomSheetDialogFragment).viewModel.onConfirmClick()
            4 -> (target as CardItem).run {
                onClick()
            }

            5 -> (target as NewProfileFragment).viewModel.onMenuClick()
            6 -> (target as ItemProfileResumeRows).run {
                viewModel.onAllResumesClick()
            }

            7 -> (target as RespondDialog).run {
                // The blacklist callback runs only when respond, its vacancy and that vacancy's
                // company are all present and the company is in the blacklist; any null along that
                // chain sends the click to onRespondClick instead.
                val vacancy = respond?.vacancy
                val company = vacancy?.company
                if (respond != null && company != null && company.isInBlacklist)
                    onBlacklistedCompanyClick?.invoke()
                else
                    onRespondClick?.invoke()
                // The dialog is dismissed on every path, even when the chosen callback is null and
                // nothing is invoked.
                dismiss()
            }

            8 -> (target as LoadResumeFileDialog).viewModel.onChooseFileClick()
            9 -> (target as ResumeGeneralInfoFragment).viewModel.onSaveClick()
            10 -> (target as ResumePositionFragment).viewModel.onSubmitClick()
            11 -> (target as ExclusionFragment).viewModel.onApplyClick()
            12 -> (target as AgreementsBinding).run {
                // Inverting the current state makes a click anywhere on this target act like a tap
                // on the checkbox itself.
                checkbox.isChecked = !checkbox.isChecked
            }

            13 -> (target as BannerMainBlockItem).run {
                onBannerClick()
            }

            14 -> (target as SearchMainBlockItem).run {
                val value = viewModelDelegate.value
                // Navigation to query search starts before the click event is logged under the
                // item's screen name.
                value.searchNavigator.openQuerySearch()
                value.analyticsTracker.logEvent(value.screenName,
                    "VACANCY-SEARCH-FORM-SHORT_CLICK_QUERY"
                )
            }

            15 -> with(target as ResumesResponseBottomSheetDialogFragment) {
                dismiss()
            }

            // The star-projected view model has to be cast, and a view model that is not a
            // ClosableInputViewModel throws at click time.
            16 -> (target as BaseClosableInputFragmentV2<*>).run {
                (viewModel as ClosableInputViewModel).onBackClick()
            }

            17 -> (target as Toolbar).run {
                g_2.a(this).p()
            }

            18 -> with(target as CenteredMessageBottomSheetDialog) {
                // The accept callback, if set, runs before the dialog is dismissed; with no
                // callback the click only dismisses.
                onAcceptClick?.invoke()
                dismiss()
            }

            19 -> (target as LoginFragment).viewModel.onBackClick()
            20 -> (target as ExperienceMotivationBottomSheetDialogFragment).run {
                viewModelDelegate.value.onAddExperienceClick()
            }

            21 -> (target as PasswordLoginFragment).run {
                // The keyboard is hidden from the password field before the login request starts.
                binding.etPassword.hideKeyboard()
                viewModel.onLoginClick()
            }

            22 -> (target as IconTextItem).run {
                onItemClick.invoke()
            }

            // The target here is a bare no-argument function; only its Function0 type is checked
            // at runtime, because the Unit return type is erased.
            23 -> (target as () -> Unit).invoke()
            // The zoom handling lives in a static method on ZoomControlView, which receives the
            // view as the target.
            24 -> ZoomControlView.onZoomButtonClick(target as ZoomControlView)

            25 -> (target as CreateSoltaRaRootFragment).viewModel.onCloseClick()
            26 -> (target as BannerInfoView).run {
                onActionClick.invoke()
            }

            27 -> (target as OpinionZalneViaFragment).viewModel.onSendClick()
            else -> (target as VacancyPlaceItem).placeListener.onPlaceClick()
        }
    }
}
