package ru.melrivel.app2.shared.snippet.ui.snippet

import app.banner.items.ItemClickListener
import databinding.ListItemVacancyCompactBinding
import formatters.formatSalary
import recycler.ItemHolder
import lists.ListItem
import app.observers.LiveDataObserver
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.R
import snippets.CompactResponseObserver
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import app.vacancy.tags.VacancyTagItems
import textviews.bindText

/**
 * Compact vacancy snippet row that binds title, salary, company, tags and the action block into
 * list_item_vacancy_compact.
 */
class VacancyItemCompact(
    private val vacancy: DataVacancy,
    private val callback: MultiChooseSecondaryClickListener,
    private val onAction: () -> Unit
) : BaseVacancyItem(vacancy, callback, onAction) {

    override val layoutId: Int
        get() = R.layout.list_item_vacancy_compact

    /**
     * Two items match only when both are VacancyItemCompact with equal vacancy and the same
     * callback; the class check runs first so the cast cannot fail.
     */
    override fun isSameItem(other: ListItem<*>): Boolean {
        return this::class.java == other::class.java &&
                (other as VacancyItemCompact).vacancy == vacancy &&
                other.callback == callback
    }

    override fun bind(holder: ItemHolder, position: Int) {
        // Runs before the compact bindings so the base item's viewModel and tagsAdapter are ready
        // when they are read below.
        super.bind(holder, position)
        val container = ListItemVacancyCompactBinding.bind(holder.itemView)
        // Observers are tied to the holder's lifecycle owner, so updates stop once that owner is
        // destroyed.
        viewModel.info.observe(holder.lifecycleOwner, LiveDataObserver(container, 4))
        viewModel.response.observe(holder.lifecycleOwner, CompactResponseObserver(this, container))
        setupInfoText(container.tvInfo)
        val tags =
            VacancyTagItems.buildTags(
                vacancy = vacancy,
                isAnsweredVacanciesEnabled = viewModel.answeredVacanciesFeatureEnabled,
                onUnsupportedTag = { viewModel.onUnsupportedTagType(it) }
            )
        // Tags are pushed to the adapter before setupRecycler, which gets only whether the list is
        // non-empty.
        tagsAdapter.update(tags, true)
        setupRecycler(container.recyclerTags, tags.isNotEmpty())
        container.clContent.setOnClickListener(ItemClickListener(this, 23))
        container.tvTitle.bindText(vacancy.title)
        // Salary is built from dataVacancy rather than the vacancy field, using the view's own
        // context.
        container.tvSalary.bindText(
            formatSalary(container.tvSalary.context, dataVacancy.salaryFrom, dataVacancy.salaryTo)
        )
        container.tvCompany.bindText(vacancy.companyName)
        bindAction(
            container.clAction,
            container.tvActionStatus,
            container.tvActionTitle,
            container.ivAction,
            container.tvActionSubtitle
        )
    }

}
