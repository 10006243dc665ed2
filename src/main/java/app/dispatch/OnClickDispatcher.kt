/*
 * Serves as one click listener for many screens: the kind number fixed at construction picks which
 * action runs against the target object when the view is clicked. Most branches cast the target
 * and then either dismiss a dialog or call a view-model or handler method with no arguments,
 * ignoring the clicked view; only kind 0 passes the view on. A kind that is not listed, including
 * a negative one, falls to the last branch, which performs a click on the inner checkbox of a
 * MelrivelCheckBoxView. The target must match the kind, or the cast throws ClassCastException.
 */
package app.dispatch

import android.text.method.PasswordTransformationMethod
import android.view.View
import cards.ClickableCard
import com.yandex.mobile.ads.impl.yb_2
import app.ui.binding2.CheckBoxRowBinding
import extensions.ViewUtils
import i3.v_2
import app.banner.items.ClickableItem
import kotlin.Pair
import ru.melrivel.app2.components.ui.dialogs.MultiChooseBottomSheetDialog
import ru.melrivel.app2.components.ui.view.MelrivelCheckBoxView
import ru.melrivel.app2.features.auth.ui.login.sberfirst.SberFirstLoginFragment
import ru.melrivel.app2.features.autoresponse.ui.error.HiddenFieldsAutoresponseCreateErrorDialog
import ru.melrivel.app2.features.chat.ui.VacancyRespondChatFragment
import ru.melrivel.app2.features.company.feedback.ui.thanks.ThanksZalneViaBottomSheetDialogFragment
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment
import ru.melrivel.app2.features.profile.ui.NewProfileFragment
import ru.melrivel.app2.features.recommendations.ui.VacancyRecommendationsFragment
import ru.melrivel.app2.features.resume.createbysteps.ui.city.CreateResumeWorkCityFragment
import ru.melrivel.app2.features.resume.imported.ui.ChooseOptionsCreateResumeBottomSheetDialogFragment
import ru.melrivel.app2.features.search.ui.SearchMainFragment
import ru.melrivel.app2.features.search.ui.changeregion.ChangeRegionBottomSheetDialogFragment
import ru.melrivel.app2.features.search.ui.subwayradius.radius.RadiusFragment
import ru.melrivel.app2.features.search.ui.suggest.subway.SubwaySuggestFragment
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragment
import ru.melrivel.app2.shared.ratingui.ui.rateus.RateUsDialogFragment
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment
import ru.melrivel.app2.shared.snippet.presentation.snippet.VacancyItemViewModelImpl
import ru.melrivel.app2.shared.snippet.ui.snippet.BaseVacancyItem
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem
import rows.ClickableRow
import screens.ActionScreenFragment

class OnClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> yb_2.a(target as yb_2, v)
            1 -> (target as ThanksZalneViaBottomSheetDialogFragment).dismiss()
            2 -> (target as HiddenFieldsAutoresponseCreateErrorDialog).viewModel.onDialogActionClick()
            3 -> (target as NewProfileFragment).viewModel.onProfileActionClick()
            4 -> (target as com.google.android.material.bottomsheet.b_2).dismiss()
            5 -> (target as VacancyRespondChatFragment).viewModel.onChatActionClick()
            6 -> (target as ClickableItem).onClick()
            7 -> (target as ChooseOptionsCreateResumeBottomSheetDialogFragment).viewModel.onOptionClick()
            8 -> (target as VacancyRecommendationsFragment).actionHandler.handle()
            // The retry branch logs at level 3 only when a logger exists and reports that level as
            // enabled; after that it calls the handler held in presenter.d.
            9 -> (target as SearchMainFragment).let { fragment ->
                val logger = com.willy.ratingbar.d_2.c
                val presenter = fragment.pagingAdapter.c.f
                if (logger != null) {
                    if (logger.b(3)) {
                        logger.a(3, "Retry signal received")
                    }
                }
                // d may be null, and then the click does nothing beyond the optional log line.
                val retryHandler: v_2? = presenter.d
                retryHandler?.a()
            }
            10 -> (target as ChangeRegionBottomSheetDialogFragment).viewModel.onRegionActionClick()
            11 -> (target as ClickableRow).onClick()
            12 -> (target as ExperienceFragment).viewModel.onExperienceActionClick()
            13 -> (target as BaseLongTextInputFragment).viewModel.onInputActionClick()
            14 -> (target as ClickableCard).onClick()
            15 -> (target as FavoriteSubscriptionsFragment).viewModel.onSubscriptionsActionClick()
            // Toggles the text field f between masked password text and plain text; the whole
            // branch is skipped when f is null.
            16 -> (target as com.google.android.material.textfield.q_2).let { imageButton ->
                if (imageButton.f != null) {
                    // The selection end is saved before the swap and put back afterwards, because
                    // replacing the transformation method resets the text and can move the cursor.
                    // A value of -1 means there was no selection, so nothing is restored.
                    val selection: Int = imageButton.f?.getSelectionEnd() ?: -1
                    if (imageButton.f?.getTransformationMethod() is PasswordTransformationMethod) {
                        imageButton.f?.setTransformationMethod(null)
                    } else {
                        imageButton.f?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selection >= 0) {
                        imageButton.f?.setSelection(selection)
                    }
                    imageButton.q()
                }
            }
            // Inverts the current checked state, so each click flips it exactly once whatever its
            // value was.
            17 -> (target as CheckBoxRowBinding).let { bindingContainer ->
                bindingContainer.checkBox.setChecked(!bindingContainer.checkBox.isChecked)
            }
            18 -> (target as RadiusFragment).viewModel.onRadiusActionClick()
            19 -> (target as ActionScreenFragment).viewModel.onActionClick()
            20 -> (target as MultiChooseBottomSheetDialog).dismiss()
            21 -> (target as SubwaySuggestFragment).viewModel.onSubwayActionClick()
            22 -> (target as SberFirstLoginFragment).viewModel.onBackClick()
            23 -> (target as RatingFeedbackFragment).viewModel.onFeedbackActionClick()
            24 -> (target as RateUsDialogFragment).viewModel.onRateActionClick()
            // The view model is told about the click first, and only then is focus moved to the
            // search input.
            25 -> (target as CreateResumeWorkCityFragment).run {
                viewModel.onSearchClick()
                binding.tilSearch.let { ViewUtils.focusInput(it) }
            }
            26 -> (target as VacancyItem).let { baseVacancyItem: BaseVacancyItem ->
                val viewModel: VacancyItemViewModelImpl = baseVacancyItem.viewModel
                val eventData = viewModel.vacancy.response
                // A vacancy without a response does nothing. Otherwise the same response id is
                // sent as the response_id event parameter and used to open the chat: id 42 gives
                // response_id=42 and openChat(42).
                if (eventData != null) {
                    val pairs: Array<Pair<String, Int>> = arrayOf(Pair<String, Int>("response_id", eventData.id))
                    viewModel.sendEvent("VACANCY-PREVIEW_CLICK_CHAT", *pairs)
                    viewModel.navigator.openChat(eventData.id)
                }
            }
            27 -> (target as com.google.android.material.snackbar.Snackbar).b(3)
            else -> (target as MelrivelCheckBoxView).binding.checkBox.performClick()
        }
    }
}
