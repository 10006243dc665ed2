/*
 * Routes a profile-settings click by action code. Action 0 passes the current connectivity to the
 * notifications handler, action 1 opens the logout dialog, and any other value opens profile
 * editing.
 */
package listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class ProfileSettingsActionListener(
    private val fragment: ProfileSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val connectivityManager =
                    fragment.context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                val isOnline =
                    (connectivityManager as ConnectivityManager).activeNetworkInfo?.isConnected ?: false
                fragment.viewModel.notificationsEnabled(isOnline)
            }
            1 -> fragment.viewModel.showLogoutDialog()
            else -> fragment.viewModel.showProfileEdit()
        }
    }
}
