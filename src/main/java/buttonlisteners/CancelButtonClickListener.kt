package buttonlisteners

import android.view.View
import ru.melrivel.app2.features.search.ui.main.SearchFragment

/**
 * A click on the main search screen's find button opens the search.
 */
class CancelButtonClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onFindClick()
    }
}
