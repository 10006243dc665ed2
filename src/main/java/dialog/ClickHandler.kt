/*
 * Uses one View.OnClickListener to route clicks to unrelated dialogs, fragments, views and list
 * items, each held as an untyped target. Each branch casts target to the type it expects, so
 * target and clickType must match or the click throws ClassCastException. Values 0 to 10 have
 * their own branches; any other value falls through to the OpinionZalneViaFragment branch.
 */
package dialog

import android.view.View
import app.ui.items3.ActionButtonItem
import app.ui.items3.TitleCardItem
import motivation.ExperienceMotivationViewModel
import ru.melrivel.app2.components.ui.view.BannerInfoView
import ru.melrivel.app2.features.auth.ui.login.LoginFragment
import ru.melrivel.app2.features.auth.ui.password.login.PasswordLoginFragment
import ru.melrivel.app2.features.company.feedback.ui.opinion.OpinionZalneViaFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.root.CreateSoltaRaRootFragment
import ru.melrivel.app2.features.lanvoro.ui.experience.ExperienceMotivationBottomSheetDialogFragment
import ru.melrivel.app2.features.lanvoro.ui.skills.SkillsMotivationBottomSheetDialogFragment
import ru.melrivel.app2.shared.mapcontrolview.ui.DetectLocationButton
import utils.DisposableUtils

class ClickHandler(val target: Any, val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // For example, ClickHandler(fragment, 9) calls the CreateSoltaRaRootFragment view model's
        // onBackClick, while clickType 42 or -1 reaches the else branch.
        when (clickType) {
            // Both dialog branches run the optional cancel callback before dismiss(), so that
            // callback fires before any dismiss handling.
            0 -> {
                (target as ConfirmBottomSheetDialog).onCancelClick?.invoke()
                (target as ConfirmBottomSheetDialog).dismiss()
            }
            1 -> {
                (target as CenteredMessageBottomSheetDialog).onCancelClick?.invoke()
                (target as CenteredMessageBottomSheetDialog).dismiss()
            }
            2 -> {
                (target as LoginFragment).viewModel.onBackClick()
            }
            // The view model is read through the fragment's delegate and cast, so the delegate
            // must already hold an ExperienceMotivationViewModel.
            3 -> {
                ((target as ExperienceMotivationBottomSheetDialogFragment).viewModelDelegate.value as ExperienceMotivationViewModel).onActionClick()
            }
            4 -> {
                (target as SkillsMotivationBottomSheetDialogFragment).viewModel.onActionClick()
            }
            5 -> {
                DisposableUtils.of(target as PasswordLoginFragment).goBack()
            }
            6 -> (target as ActionButtonItem).onClick()
            // The item's own titleId is passed back into its onTitleClick.
            7 -> {
                val titleId = (target as TitleCardItem).titleId
                (target as TitleCardItem).onTitleClick(
                       titleId
                )
            }
            8 -> {
                (target as DetectLocationButton).viewModel.onDetectLocationClick()
            }
            9 -> {
                (target as CreateSoltaRaRootFragment).viewModel.onBackClick()
            }
            10 -> {
                (target as BannerInfoView).onActionClick()
            }
            else -> {
                (target as OpinionZalneViaFragment).viewModel.onActionClick()
            }
        }
    }
}
