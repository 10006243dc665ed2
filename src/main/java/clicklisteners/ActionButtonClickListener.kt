package clicklisteners

import android.view.View
import ru.melrivel.app2.features.search.ui.main.SearchFragment

/**
 * A click on the main search screen's query field opens the query suggest.
 */
class ActionButtonClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onQueryClick()
    }
}
