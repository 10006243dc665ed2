/*
 * Renders one chip for a FilterData entry and reports clicks with that same entry. Selected chips
 * get an alternate background and white text; others get the default background and black text.
 */
package search.filter.items

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.filter2.ChipFilterBinding
import formatter.FilterNameFormatter
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

/**
 * The stable id comes from the name's hash, so entries with the same name, or with colliding
 * hashes, share an id.
 */
class FilterChipItem(
    private val filterData: FilterData,
    private val onItemClick: (FilterData) -> Unit
) : BindableItem<ChipFilterBinding>(filterData.name.hashCode().toLong()) {

    override fun getLayout(): Int = 2131558665

    override fun bind(viewBinding: ChipFilterBinding, position: Int) {
        val isSelected = filterData.selected
        val context = viewBinding.root.context
        // The default background is loaded first, and the selected branch replaces it.
        var backgroundDrawable: Drawable? = context.getDrawable(2131231036)
        val textColor: Int
        if (isSelected) {
            backgroundDrawable = context.getDrawable(2131231035)
            textColor = Color.WHITE
        } else {
            textColor = Color.BLACK
        }
        val textViewChipItem = viewBinding.textView
        textViewChipItem.background = backgroundDrawable
        textViewChipItem.setTextColor(textColor)
        textViewChipItem.text = FilterNameFormatter.format(filterData.name)
        // The click only reports the data captured at construction. The chip does not flip its own
        // selected flag, so its look changes only on a later bind.
        viewBinding.root.setOnClickListener { onItemClick.invoke(filterData) }
    }

    /**
     * The layout root must itself be an AppCompatTextView, which serves as both root and text
     * view; any other root type fails the cast.
     */
    override fun initializeViewBinding(view: View): ChipFilterBinding =
        (view as AppCompatTextView).let {
            ChipFilterBinding(it, it)
        }


}
