/*
 * Builds a bottom sheet whose view is a ComposeView showing the login sheet content, with text
 * from string resources and the profile name. Each time the view is created, it reads the required
 * "uri" argument and sends one Show analytics event with session, client and app-version data. It
 * then renders the content with that URI as the redirect deep link.
 */
package app.zaltafen.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.analytics.AnalyticsTracker
import app.analytics.events.AnalyticsEvent
import app.auth.AuthStore
import com.vk.push.common.AppInfo
import app.zaltafen.state.SessionConfig
import app.zaltafen.login.ZaltaFenLoginSheetContent
import app.zaltafen.login.ZaltaFenViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import zaltafen.sdk.ui.screens.view.defaults.SIDBottomSheetDialogFragment

class SidConsentBottomSheet : SIDBottomSheetDialogFragment() {

    private val trackerHolder: AnalyticsTracker by inject()
    private val sessionHolder: ZaltaFenViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()
        val cview = ComposeView(ctx)
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
        // content lives as long as the fragment's view.
        cview.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        val ss = sessionHolder
        val viewContext = cview.context
        val phone = getString(R.string.reg_zaltafen_button_phone)
        // Uses the fallback name string when the profile name is null; the cast throws if the
        // store is not an AuthStore.
        val greet = getString(
            R.string.reg_zaltafen_button_greet,
            (ss.authStore as AuthStore).profile.value.name
                ?: viewContext.getString(R.string.reg_zaltafen_button_name),
        )
        val sid = getString(R.string.account_zaltafen)
        val desc = getString(R.string.auth_terms_of_user_description)
        // From API 33 the typed overload is used; the !! makes a missing "uri" argument throw
        // during view creation.
        val uri = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("uri", Uri::class.java)
        } else {
            arguments?.getParcelable<Uri>("uri")
        })!!
        val ts = trackerHolder
        val session = ts.session as SessionConfig
        val sessionId = session.sessionId()
        val appVersion = AppInfo.appVersion
        // Report that the sheet was shown
        ts.sender.send(
            AnalyticsEvent.Show(
                "Show",
                session.source,
                ts.clientIdHolder.clientId,
                appVersion,
                sessionId,
                phone,
            )
        )
        cview.setContent {
            ZaltaFenLoginSheetContent(phone, greet, desc, sid, this, redirectDeepLinkUri = uri)
        }
        return cview
    }
}
