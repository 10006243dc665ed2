package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: a draft that could not be converted into a resume shows the error's message.
 */
class InfoObserver(private val fragment: ProfileFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(value)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
