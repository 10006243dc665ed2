/*
 * Screen for a signed-out user: it shows the app version, sends the login button to the profile
 * screen, and turns support taps into a prefilled email. Support goes through the view model: a
 * tap calls sendEmail, and each value emitted on mailIntent makes the fragment build and start the
 * mail intent. Values of isLoginUser are passed back to processResult, and a non-null honorChannel
 * value shows an alert. On every start the fragment posts a Profile(false) message to the bottom
 * menu bus.
 */
package ru.melrivel.app2.ui.screen.profileunauthorized

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentProfileUnauthorizedBinding
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class ProfileUnauthorizedFragment : BaseVMFragment<ProfileUnauthorizedViewModel,
        FragmentProfileUnauthorizedBinding>() {

    /**
     * Koin resolves the concrete view model, and the base class sees it only through the
     * ProfileUnauthorizedViewModel interface.
     */
    private val viewModelImpl: ProfileUnauthorizedViewModelImpl by viewModel()
    override val viewModel: ProfileUnauthorizedViewModel get() = viewModelImpl

    override val binding: FragmentProfileUnauthorizedBinding by viewBindingFragment(FragmentProfileUnauthorizedBinding::bind)
    private val bottomViewBus: BottomViewBus by inject()

    override val layoutId: Int = R.layout.fragment_profile_unauthorized

    fun createSupportMailIntent(): Intent {
        val theme = getString(R.string.mail_to_support_theme)
        // The cast is nullable, so if no telephony service comes back, the operator name handed to
        // the support text is null.
        val manager =
            requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

        val text = Utils.getMessageSupportInfo(
            manager?.networkOperatorName,
            isNetworkConnected(),
            null
        )

        // ACTION_SENDTO with a mailto URI offers only apps that handle email; the subject and body
        // carry the support theme and the device info text.
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example"))
            .apply {
                putExtra(Intent.EXTRA_SUBJECT, theme)
                putExtra(Intent.EXTRA_TEXT, text)
            }
    }

    override fun onStart() {
        super.onStart()
        bottomViewBus.sendMessage(NavigationMessage.Profile(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewAppVersion.text = getString(
            R.string.app_version,
            "4.48.0",
            2021044800
        )


        binding.buttonLogin.setOnClickListener {
            findNavController().navigate(ProfileUnauthorizedFragmentDirections.actionProfileUnauthorizedFragmentToProfileFragment())
        }

        // The emitted value is ignored; any emission opens the mail intent.
        viewModel.mailIntent.observe(viewLifecycleOwner) {
            startActivity(createSupportMailIntent())
        }

        binding.support.setOnClickListener {
            viewModel.sendEmail()
        }

        viewModel.isLoginUser.observe(viewLifecycleOwner) {
            viewModel.processResult(it)
        }

        // The LiveData starts with the channel id, null when the device gives none: no alert then.
        viewModel.honorChannel.observe(viewLifecycleOwner) {
            it ?: return@observe
            showAlert(getString(R.string.honor_request_is_sent))
        }
    }

    fun isNetworkConnected(): Boolean {
        val manager = context?.let { it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        val activeNetwork: NetworkInfo? = manager?.activeNetworkInfo
        // Returns false when the fragment is detached, the service is missing, or there is no
        // active network.
        return activeNetwork?.isConnected == true
    }
}
