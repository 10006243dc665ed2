/*
 * Shows one vacancy as a compact Groupie list row. bind fills the tag list, title, salary range
 * and company name from the vacancy, and a tap on the content area runs onAction.
 */
package ru.melrivel.app2.shared.snippet.ui.snippet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.FormatUtils
import com.xwray.groupie.Item
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.R
import settings.VacancySettings
import ru.melrivel.app2.shared.snippet.ui.tag.toVacancyTagItems
import views.setTextOrGone
import com.xwray.groupie.GroupieViewHolder

class VacancyItemCompact(
    vacancy: DataVacancy,
    private val callback: VacancySettings,
    private val onAction: () -> Unit
) : BaseVacancyItem(vacancy, callback, onAction) {

    override fun getLayout(): Int = R.layout.list_item_vacancy_compact

    /**
     * The class check comes first, so the cast on the next line cannot fail. Two rows count as
     * equal in content only when both their vacancies and their callbacks are equal.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return this::class.java == other::class.java &&
                (other as VacancyItemCompact).vacancy == vacancy &&
                other.callback == callback
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        val itemView = holder.itemView
        val tags = vacancy.toVacancyTagItems()
        // The tags go into the adapter before setupRecycler is called, and setupRecycler is told
        // whether there are any tags.
        adapter.update(tags, true)
        setupRecycler(itemView.findViewById<RecyclerView>(R.id.recyclerTags), tags.isNotEmpty())
        // The listener is set again on every bind, because a holder's views are reused for
        // different rows.
        itemView.findViewById<android.view.View>(R.id.clContent).setOnClickListener { onAction() }
        itemView.findViewById<TextView>(R.id.tvTitle).setTextOrGone(vacancy.name)
        val salary = itemView.findViewById<TextView>(R.id.tvSalary)
        salary.setTextOrGone(FormatUtils.formatRange(salary.context, vacancy.salaryFrom, vacancy.salaryTo))
        itemView.findViewById<TextView>(R.id.tvCompany).setTextOrGone(vacancy.company?.name)
    }

}
