/*
 * List item that wraps either a DetailMarker or a WorkPlace and picks its layout from which one it
 * holds. getViewType decides by the runtime type of data. getLayoutId, createViewBinding and bind
 * all branch on that result, so the cast in bind always matches the binding created for that
 * layout.
 */
package app.company.items

import adapters.BindableItem
import androidx.viewbinding.ViewBinding
import android.view.View
import androidx.annotation.LayoutRes
import app.binding.TextBinding
import app.binding2.CompanyInfoBinding
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import app.data.cv.WorkPlace
import app.sync.setTextOrGone

internal class CompanyInfoDelegate : BindableItem {
    private val data: Any

    override fun getLayoutId(): Int = getViewType()

    constructor(detailMarker: DetailMarker) : super() {
        this.data = detailMarker
    }

    /**
     * Passes the address hash code as a Long to the base constructor, or -100 when the address is
     * null. Two places with the same address therefore pass the same value.
     */
    constructor(place: WorkPlace) : super(place.address?.hashCode()?.toLong() ?: -100L) {
        this.data = place
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        when (getViewType()) {
            R.layout.item_company_info -> {
                viewBinding as CompanyInfoBinding
                val detailMarker = this.data as DetailMarker
                // Null parts are dropped before joining. Description "Size" and text "500" give
                // "Size: 500", while a null text leaves just "Size".
                val text = listOf(detailMarker.description, detailMarker.text)
                    .filterNotNull()
                    .joinToString(": ")
                viewBinding.titleTextView.setTextOrGone(text)
                viewBinding.descriptionTextView.setTextOrGone(detailMarker.detailedDescription)
            }
            R.layout.item_info_text -> {
                viewBinding as TextBinding
                val workPlace = this.data as WorkPlace
                viewBinding.textView.text = workPlace.address
            }
        }
    }

    @LayoutRes
    private fun getViewType(): Int = when {
        this.data is DetailMarker -> R.layout.item_company_info
        else -> R.layout.item_info_text
    }

    override fun createViewBinding(view: View): ViewBinding = when(getViewType()) {
        R.layout.item_company_info -> CompanyInfoBinding.bind(view)
        else -> TextBinding.bind(view)
    }

}
