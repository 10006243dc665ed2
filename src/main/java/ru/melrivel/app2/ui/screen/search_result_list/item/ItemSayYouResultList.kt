/*
 * A list item whose button passes the adapter position, taken at bind time, to the optional
 * onClick. If onClick is null, the button click has no effect. getItem returns the item itself.
 */
package ru.melrivel.app2.ui.screen.search_result_list.item

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemSayYouResultList(private val onClick: ((adapterPosition: Int) -> Unit)? = null) :
    BaseListItem(R.layout.item_search_res_offer_new_jobs) {

    override fun getItem(): Any = this

    var position: Int = RecyclerView.NO_POSITION

    var star: ImageView? = null

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<MaterialButton>(R.id.offer_new_jobs_btn).setOnClickListener {
            onClick?.invoke(positionInAdapter)
        }
    }
}
