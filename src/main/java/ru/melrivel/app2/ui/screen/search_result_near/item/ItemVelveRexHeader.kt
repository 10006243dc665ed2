/*
 * Shows a fixed header row from item_similar_vacancies_header. It binds no data, so renderView is
 * empty and getItem returns Unit.
 */
package ru.melrivel.app2.ui.screen.search_result_near.item

import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemVelveRexHeader : BaseListItem(R.layout.item_similar_vacancies_header) {
    override fun getItem(): Any {
        return Unit
    }

    override fun renderView(view: View, positionInAdapter: Int) {

    }
}
