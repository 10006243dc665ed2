/*
 * Header row for the salary list that inflates a fixed layout and binds no data, so every instance
 * looks the same.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.melrivel.app2.features.company.R

class CompanySalaryNamesItem() : Item<GroupieViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.item_company_salary_names
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
