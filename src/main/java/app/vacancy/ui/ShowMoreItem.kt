/*
 * Footer item that shows a pluralized "show more" label for a count and routes clicks through a
 * ShowMoreClickListener given this item.
 */
package app.vacancy.ui

import com.xwray.groupie.viewbinding.BindableItem
import databinding.ShowMoreBinding
import app.resume.groups.ResumeGroupPagerAdapter
import ru.melrivel.app2.features.vacancy.ui.items.ShowMoreClickListener
import android.view.View

class ShowMoreItem(
    private val count: Int,
    private val onClick: () -> Unit
) : BindableItem<ShowMoreBinding>() {

    var dataHolder: ResumeGroupPagerAdapter? = null

    override fun getLayout(): Int =
        R.layout.show_more

    override fun bind(viewBinding: ShowMoreBinding, position: Int) {
        viewBinding.textView.run {
            // count both picks the plural form and fills the placeholder; for example, 3 selects
            // the form for 3 and inserts 3.
            text = resources.getQuantityString(R.plurals.show_more, count, count)
            setOnClickListener(ShowMoreClickListener(this@ShowMoreItem))
        }
    }

    override fun initializeViewBinding(view: View): ShowMoreBinding =
        ShowMoreBinding.bind(view)
}
