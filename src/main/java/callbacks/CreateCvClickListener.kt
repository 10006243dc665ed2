package callbacks

import android.view.View
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragment

/**
 * Profile screen: the "create resume" button (kind 0) opens resume creation.
 */
class CreateCvClickListener(
    private val fragment: ProfileFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.openCvGraph()
    }
}
