/*
 * Defines a Groupie list item that shows a fixed header layout and binds no data.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.R

class VacancySimilarHeaderItem : Item() {
    override fun getLayout(): Int = R.layout.item_vacancy_similar_header

    /**
     * The row is left as the layout inflates it, with nothing set per position.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
