package va

import android.view.View
import ru.melrivel.app2.features.resume.create.ui.suggesters.items.ResumeSubwaySuggestItem

/**
 * Row click of a resume subway suggest item: runs the item's click callback.
 */
class CancelButtonClickListener(private val item: ResumeSubwaySuggestItem) : View.OnClickListener {
    override fun onClick(view: View) {
        item.onClickListener()
    }
}
