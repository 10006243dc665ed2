/*
 * Shows the profile tab to a signed-out user: the app version, a login button that opens the login
 * activity, and a support button. The support button asks the view model to prepare data, then
 * opens a mail app with diagnostic text and an attached log file. When the view model reports a
 * logged-in user, the fragment navigates to the profile screen. Each start also posts a Profile
 * message on the bottom-menu bus.
 */
package ru.melrivel.app2.ui.screen.profile_unauthorized

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BannerShowFragment
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class ProfileUnauthorizedFragment : ScreenOpenDetectorFragment<ProfileUnauthorizedViewModel>(), BannerShowFragment {

    override val tagForBanner = "profile"
    private val navigationBus: BottomViewBus by inject()

    override val viewModel: ProfileUnauthorizedViewModel by viewModel<ProfileUnauthorizedViewModelImpl>()
    override val layoutId = R.layout.fragment_profile_unauthorized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val versionName = "4.9.2"
        val versionCode = 2020080313
        // Formats the version name and code into the app_version string resource.
        requireView().findViewById<TextView>(R.id.textView_app_version).text = getString(
            R.string.app_version,
            versionName,
            versionCode
        )
        requireView().findViewById<MaterialButton>(R.id.button_login).setOnClickListener {
            navController?.navigate(MainFragmentGraphDirections.actionGlobalLoginActivity())
        }

        viewModel.mailIntent.observe(viewLifecycleOwner, Observer { logHelper ->
            try {
                // The getter builds a fresh mailto intent on each access, so the stream extra is
                // never added to a shared intent.
                val intent = intentSendSupport
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(logHelper.getFile()))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(ProfileUnauthorizedFragment::class.java.simpleName, "sendSupportMessage: ", e)
                activity?.displayError(getString(R.string.mail_to_support_absent_mail_app))
            }
        })
        requireView().findViewById<FrameLayout>(R.id.support).setOnClickListener {
            // Connectivity is sampled at click time; the mail app itself is only started from the
            // mailIntent observer above.
            viewModel.preparingToSendData(isNetworkConnected())
        }
        viewModel.isLoginUser.observe(viewLifecycleOwner, Observer { isLogin ->
            if (isLogin) {
                // Any exception thrown by navigate is discarded, so the screen stays as it is
                // instead of crashing.
                runCatching {
                    navController?.navigate(
                        ProfileUnauthorizedFragmentDirections.actionProfileUnauthorizedFragmentToProfileFragment()
                    )
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so it repeats whenever the fragment becomes visible again, for
        // example after the login activity closes.
        navigationBus.sendMessage(NavigationMessage.Profile())
    }

    private val intentSendSupport: Intent
        get() {
            val mailSubject = getString(R.string.mail_to_support_theme)
            // The operator name is passed as null when the telephony service is unavailable; the
            // third argument is always null here.
            val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val mailText = Utils.getMessageSupportInfo(tm?.networkOperatorName, isNetworkConnected(), null)
            return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example")).apply {
                putExtra(Intent.EXTRA_SUBJECT, mailSubject)
                putExtra(Intent.EXTRA_TEXT, mailText)
            }
        }

    /**
     * Returns false when the fragment has no context or there is no active network; a connected
     * active network returns true.
     */
    fun isNetworkConnected(): Boolean {
        val connectivityManager = context?.let { it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
