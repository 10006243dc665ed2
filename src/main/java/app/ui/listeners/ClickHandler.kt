/*
 * Routes view clicks to screen-, item- or view-specific actions, chosen by an integer code fixed
 * when the listener is built. onClick casts target to the type its code expects and then calls
 * into that object's view model, callbacks, bindings or navigation. The clicked View itself is
 * passed on only by code 9. A code and its target must be paired correctly: a mismatched target
 * throws ClassCastException at click time, and any code outside 0 to 24 falls to the
 * VacancyPlaceItem branch instead of being ignored.
 */
package app.ui.listeners

import app.analytics.AnalyticsTracker
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.binding2.SwitchRowBinding
import com.yandex.div.core.view2.errors.ErrorView
import app.company.items.CompanyBlockDelegate
import search.filter.items.SelectedValuesFilterItem
import input.TextFieldItem
import app.ui.items3.TextMessageItem
import navigation.FragmentNavigation
import profile.items.MessageItem
import resume.adapter.ResumeItem
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.services.maps.MapView
import ru.melrivel.app2.components.ui.view.BannerInfoView
import ru.melrivel.app2.features.auth.ui.passwordchange.base.PasswordChangeFragment
import ru.melrivel.app2.features.autoresponse.ui.auth.AutoresponseAuthFragment
import ru.melrivel.app2.features.chat.ui.VacancyRespondChatFragment
import ru.melrivel.app2.features.company.feedback.ui.opinion.OpinionZalneViaFragment
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragment
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment
import ru.melrivel.app2.features.lanvoro.ui.citizenship.CitizenshipSuggesterResultFragment
import ru.melrivel.app2.features.search.ui.SearchMainFragment
import ru.melrivel.app2.features.search.ui.items.BannerMainBlockItem
import ru.melrivel.app2.features.search.ui.items.SearchMainBlockItem
import ru.melrivel.app2.features.vacancy.ui.items.VacancyPlaceItem
import ru.melrivel.app2.shared.mapcontrolview.ui.ZoomControlView
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragmentV2

// Click listener that runs the action selected by [kind] on [target]
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
  override fun onClick(it: View) {
    when(kind) {
      0 -> { val f=target as AutoresponseAuthFragment; f.viewModel.value.refresh() }
      1 -> { val d=target as ResumeItem; d.onSelected() }
      2 -> { val f=target as ProfileSettingsFragment; f.viewModel.onBackClick() }
      3 -> { val d=target as MessageItem; d.onClick() }
      // Code 4 hides the keyboard and logs both analytics events on every tap, including when the
      // message is blank; only the send itself depends on the text.
      4 -> { val f=target as VacancyRespondChatFragment; f.requireActivity().hideKeyboard()
    f.analytics.logEvent( "VacancyRespondChatFragment",  "CHAT-MESSAGES_CLICK_SEND", mapOf( "response_id" to f.args.responseId, ))
    f.analytics.logEvent("VacancyRespondChatFragment",  "send_messagingWindow")
    // The text is trimmed before sending, so "  hi " goes out as "hi". The field is cleared only
    // after a send is requested, and a blank field is left as it is.
    if (!f.binding.messageEditText.text.isNullOrBlank()) { f.viewModel.sendMessage(f.args.responseId, f.binding.messageEditText.text.toString().trim()); f.binding.messageEditText.setText("") } }
      5 -> { val d=target as CompanyBlockDelegate; d.onAction() }
      6 -> { val f=target as ResumeGeneralInfoFragment; f.viewModel.onActionClick() }
      7 -> { val f=target as SearchMainFragment; f.pagingAdapter.source.retry() }
      8 -> { val f=target as Toolbar; androidx.navigation.g_2.a(f).p() }
      9 -> { val d=target as ErrorView; ErrorView.c(d, it) }
      10 -> { val d=target as BannerMainBlockItem; d.onClick.invoke() }
      // The view model value is read once, so routing and logging use the same instance. The
      // advanced filter is opened before the event is logged.
      11 -> { val d=target as SearchMainBlockItem; val value=d.viewModel.value; value.router.openAdvancedFilter(); value.tracker.logEvent(value.screenName, "VACANCY-SEARCH-FORM_CLICK_MORE-PARAMS") }
      12 -> { val d=target as SelectedValuesFilterItem; d.onClick() }
      13 -> { val f=target as ExperienceFragment; f.viewModel.onNextClick() }
      14 -> { val f=target as ExperienceFragmentV2; f.viewModel.onSaveClick() }
      // Passing null empties the field.
      15 -> { val f=target as TextFieldItem; f.editText.setText(null) }
      // The safe call makes the click do nothing when no listener is set.
      16 -> { val f=target as MapView; f.mapClickListener?.invoke() }
      // Passes the inverse of the radio button's current state, so the view model receives the
      // requested new state instead of the button changing itself.
      17 -> { val f=target as CitizenshipSuggesterResultFragment; f.viewModel.onCheckedChange(!f.binding.radioButton.isChecked) }
      18 -> { val f=target as PasswordChangeFragment; FragmentNavigation.navController(f).p() }
      19 -> { val d=target as TextMessageItem; d.onClick.invoke() }
      // Sets the switch to the opposite of its current state, so each tap toggles it.
      20 -> { val d=target as SwitchRowBinding; d.switchControl.setChecked(!d.switchControl.isChecked) }
      21 -> { val d=target as ZoomControlView; ZoomControlView.onZoomClick(d) }
      22 -> { val f=target as BannerInfoView; f.onClick.invoke() }
      23 -> { val f=target as OpinionZalneViaFragment; f.viewModel.onContinueClick() }
      24 -> { val f=target as PositionZalneViaFragment; f.submit() }
      else -> { val d=target as VacancyPlaceItem; d.placeListener.onLinkClick(true) }
    }
  }
}
