/*
 * Routes a View click to one of many screen or item handlers, chosen by an integer kind that is
 * fixed at construction. The target is cast to the type that its kind expects. Then the matching
 * view model, router, callback or fragment method is invoked. Kinds 0 through 27 each have a
 * branch, and any other value falls to the last branch, which treats the target as an
 * AutoresponseMotivatorFragment. A target and kind that do not match throw ClassCastException at
 * click time, not at construction.
 */
package app.ui.bindings

import android.view.View
import androidx.lifecycle.LiveData
import app.banner.items.InfoBannerItem
import app.banner.items.MainBlockItem
import app.company.items.CompanyHeaderDelegate
import app.resume.experience.ExperienceViewModel
import app.resume.languages.LanguageProficiencyPresenter
import app.subscription.ui.SubscriptionItem
import app.ui.items3.ProfessionStatsItem
import citizenship.CitizenshipMotivationViewModel
import cityfilter.CityFilterState
import dialog.ActionDialog
import missingfields.MissingFieldsViewModel
import navigation2.AutoresponseMotivatorViewModel
import onboarding.OnboardingViewModel
import profile.items.ClickableTextItem
import rating.RateLikeViewModel
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import ru.melrivel.app2.features.auth.ui.password.login.PasswordLoginFragment
import ru.melrivel.app2.features.autoresponse.presentation.motivation.AutoresponseMotivationDialogViewModelImpl
import ru.melrivel.app2.features.autoresponse.ui.chooseresume.AutoresponseChooseSingleResumeFragment
import ru.melrivel.app2.features.autoresponse.ui.motivation.AutoresponseMotivationDialog
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragment
import ru.melrivel.app2.features.company.ui.lists.items.CompanyAdditionalInfoItem
import ru.melrivel.app2.features.favorites.ui.favoritevacancies.FavoriteVacanciesFragment
import ru.melrivel.app2.features.onboarding.ui.BaseOnboardingFragment
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.features.response.ui.missingfields.MissingFieldsBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionFragment
import ru.melrivel.app2.features.resume.createbysteps.presentation.position.CreateResumePositionViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.ui.position.CreateResumePositionFragment
import ru.melrivel.app2.features.lanvoro.ui.citizenship.CitizenshipMotivationBottomSheetDialogFragment
import ru.melrivel.app2.shared.autoresponse.ui.motivator.AutoresponseMotivatorFragment
import ru.melrivel.app2.shared.ratingui.ui.like.RateLikeBottomSheetDialogFragment
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment
import ru.melrivel.app2.shared.resume.ui.language.BaseLanguageProficiencyFragment
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem
import ru.melrivel.app2.ui.screen.rating.AnketologFragment
import search.filter.items.CityFilterItem2
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

/**
 * The creator must pair target with the right kind; nothing checks the pairing until onClick runs.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // 2131361989 is a navigation action id
            0 -> (target as AutoresponseChooseSingleResumeFragment).viewModel.router.navigate(2131361989)
            // The holder's value is cast to the implementation class, so a view model of another
            // implementation would throw here.
            1 -> (((target as AutoresponseMotivationDialog).viewModel2.value) as AutoresponseMotivationDialogViewModelImpl).onHowItWorksClick()
            2 -> (target as ClickableTextItem).onClick.invoke()
            3 -> (target as ItemProfileResumeRows).viewModel.onResumesClick()
            4 -> {
                // The action callback, if set, runs before dismiss. A null callback only dismisses
                // the dialog.
                val dialog = target as ActionDialog
                dialog.onAction?.invoke()
                dialog.dismiss()
            }
            // This branch always passes true and never false.
            5 -> (target as CompanyAdditionalInfoItem).onStateChanged.invoke(true)
            6 -> (target as CompanyHeaderDelegate).onCancelClick.invoke()
            7 -> (target as ResumePositionFragment).viewModel.onPositionClick()
            8 -> (target as InfoBannerItem).onCloseClick.invoke()
            // The item's own payload is handed back to its click callback.
            9 -> (target as MainBlockItem).onItemClick.invoke((target as MainBlockItem).payload)
            10 -> ((target as MissingFieldsBottomSheetDialogFragment).viewModelDelegate.value as MissingFieldsViewModel).onFillClick()
            // The value comes from selectedCity of the state read at click time, not from when the
            // listener was created.
            11 -> (target as CityFilterItem2).onCitySelected.invoke(
                ((target as CityFilterItem2).viewModelLazy.value as CityFilterState).selectedCity.d()
            )
            12 -> ((target as ExperienceFragment).viewModel as ExperienceViewModel).onAddClick()
            // Leaves the screen by popping the parent fragment manager's back stack, without going
            // through a view model.
            13 -> (target as AnketologFragment).parentFragmentManager.popBackStack()
            14 -> (target as FavoriteVacanciesFragment).viewModel.onSearchClick()
            15 -> (target as SubscriptionItem).onPrimaryClick.invoke((target as SubscriptionItem).subscription)
            16 -> (target as BaseResumeFileFragment).showActionsSheet()
            17 -> ((target as BaseLanguageProficiencyFragment).viewModel as LanguageProficiencyPresenter).onAddClick()
            18 -> ((target as CitizenshipMotivationBottomSheetDialogFragment).viewModel4.value as CitizenshipMotivationViewModel).onActionClick()
            // Always MAIL, so this dispatcher reaches no other social login type.
            19 -> (target as LoginFragment).viewModel.onSocialLoginClick(SocialLoginType.MAIL)
            20 -> ((target as BaseOnboardingFragment).viewModel.value as OnboardingViewModel).onSkipClick()
            21 -> (target as PasswordLoginFragment).viewModel.onLoginClick()
            22 -> ((target as RateLikeBottomSheetDialogFragment).viewModel8.value as RateLikeViewModel).onCloseClick()
            23 -> (target as ProfessionStatsItem).onActionClick.invoke()
            24 -> {
                val viewModel = (target as VacancyItem).viewModel3
                // Only companies with a positive id can be opened
                val companyId = viewModel.vacancy.company?.id?.takeIf { it > 0 }
                // A null company, a null id or an id of zero or less skips both the event and
                // navigation. For id 42, the event is sent first, then openCompany(42) is called.
                if (companyId != null) {
                    viewModel.sendEvent("VACANCY-PREVIEW_CLICK_COMPANY")
                    viewModel.router.openCompany(companyId)
                }
            }
            25 -> {
                val vm = (target as CreateResumePositionFragment).viewModelLazy.value as CreateResumePositionViewModelImpl
                // The value taken from positionData is cast to String?, so a null is passed on to
                // saveProfession unchanged.
                vm.saveProfession((vm.positionData.value as LiveData).d() as String?)
            }
            // Clears the existing Editable in place instead of setting new text.
            26 -> (target as SearchInputView).editText.text.clear()
            27 -> (target as PositionZalneViaFragment).viewModel.onSubmitClick()
            else -> ((target as AutoresponseMotivatorFragment).viewModelLazy.value as AutoresponseMotivatorViewModel).onEnableClick()
        }
    }
}
