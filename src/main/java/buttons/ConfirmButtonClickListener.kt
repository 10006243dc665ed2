package buttons

import android.view.View
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: a tap on the "no resumes" block opens resume creation.
 */
class ConfirmButtonClickListener(private val fragment: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.openCvGraph()
    }
}
