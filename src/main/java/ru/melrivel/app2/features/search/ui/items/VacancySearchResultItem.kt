/*
 * Binds one DataVacancy into a Groupie search-result row: title, salary, optional short
 * description, company name and logo, a formatted address, a badge with the response time, an
 * urgent group, a favorite star and a dimmed look for vacancies already shown. A full bind fills
 * every view and sets both click listeners. A bind whose first payload is an Int refreshes only
 * the star icon and the alpha. hasSameContentAs tells the diff when a row with the same id needs
 * rebinding.
 */
package ru.melrivel.app2.features.search.ui.items

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_vacancy_search_result.*
import kotlinx.android.synthetic.main.item_vacancy_search_result.view.*

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.utils.SalaryFormatter
import ru.melrivel.app2.components.utils.TimeToCurrentConverter

/**
 * The item id is vacancy.id as a Long, so the diff matches rows by vacancy id and then uses
 * hasSameContentAs to decide whether content changed.
 */
class VacancySearchResultItem(
    private val vacancy: DataVacancy,
    private val isShowDescription: Boolean = false,
    private val onClick: (DataVacancy) -> Unit,
    private val onStarClick: (DataVacancy) -> Unit
) : Item(vacancy.id.toLong()) {

    companion object {
        /**
         * Pattern used to parse the response createdAt string; RESPOND_OUTPUT_TIME is the pattern
         * the badge shows it in.
         */
        const val RESPOND_INPUT_TIME: String = "yyyy-MM-dd HH:mm:ss"
        const val RESPOND_OUTPUT_TIME: String = "dd MMMM, HH:mm"
        const val ALPHA_SHOWED = 0.5f
        const val ALPHA_NOT_SHOWED = 1.0f
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.vacancy_name.text = vacancy.customPosition

        viewHolder.salary_vacancy.run {
            text = SalaryFormatter.format(
                context,
                vacancy.salaryFrom,
                vacancy.salaryTo
            )
        }
        val shortDescription = vacancy.shortDescription
        // Visibility is set in both branches because reused row views keep whatever state the
        // previous vacancy left on them.
        if (isShowDescription && !shortDescription.isNullOrBlank()) {
            viewHolder.vacancy_short_description.text = shortDescription
            viewHolder.gr_description.isVisible = true
        } else {
            viewHolder.gr_description.isVisible = false
        }

        viewHolder.vacancy_place_name.text = vacancy.company?.name
        viewHolder.vacancy_address.run {
            val address = fillAddress(this.context)

            // fillAddress returns null when placesSummary is null, so rows without place data hide
            // the address line.
            if (address.isNullOrEmpty()) {
                visibility = GONE
            } else {
                text = address
                visibility = VISIBLE
            }
        }
        viewHolder.ic_company.run {
            val imgUrl = vacancy.company?.logoUrl
            if (imgUrl.isNullOrEmpty()) {
                visibility = GONE
            } else {
                Glide.with(this).load(imgUrl).into(this.ic_company)
                visibility = VISIBLE
            }
        }

        // подание, отображаем бейдж с указанием времени, когда было подано
        val respondTimeToShow = vacancy.response.let {
            // A response counts as absent when it is null, has id -1 or has an empty createdAt;
            // the badge then stays hidden.
            if (it == null || it.id == -1L || it.createdAt.isEmpty())
                null
            else it
        }?.let {
            // The converted time fills the placeholder of the search_item_respond_time string
            // resource.
            String.format(
                viewHolder.textView_respond_status.context.getString(R.string.search_item_respond_time),
                TimeToCurrentConverter.convertToCurrent(
                    RESPOND_INPUT_TIME,
                    RESPOND_OUTPUT_TIME,
                    it.createdAt

                )
            )
        }

        // respondTimeToShow is also read right after this block: the urgent group shows only for
        // top-search vacancies without a response badge.
        viewHolder.textView_respond_status.apply {
            if (respondTimeToShow.isNullOrEmpty()) {
                visibility = GONE
            } else {
                text = respondTimeToShow
                visibility = VISIBLE
            }
        }

        // вакансия горящая, но не подана
        viewHolder.gr_urgent.isVisible =
            vacancy.isPaidTopSearch && respondTimeToShow == null

        // These helpers are shared with the payload bind, so a full bind and a partial bind give
        // the same star and alpha.
        setFavoriteState(viewHolder)
        setWatchedState(viewHolder)

        viewHolder.run {
            // Listeners are set again on every bind so that they pass this item's vacancy, not the
            // one bound earlier to the same view.
            itemView.root.setOnClickListener {
                onClick(vacancy)
            }
            star_favorite.setOnClickListener {
                onStarClick(vacancy)
            }

        }
    }

    /**
     * An empty payload list or a non-Int first payload falls back to super, which runs the full
     * bind above.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.firstOrNull()

        if (payload is Int) {
            setFavoriteState(viewHolder)
            setWatchedState(viewHolder)
        } else {
            super.bind(viewHolder, position, payloads)
        }
    }

    private fun setFavoriteState(viewHolder: GroupieViewHolder) {
        viewHolder.star_favorite.setImageResource(
            if (vacancy.isFavorite) {
                R.drawable.ic_favorite_yellow_selected
            } else {
                R.drawable.ic_favorite_yellow_unselected
            }
        )
    }

    private fun setWatchedState(viewHolder: GroupieViewHolder) {

        // A vacancy with isWasShowed true is drawn at 0.5 alpha across its text views and logo;
        // otherwise at 1.0.
        val alpha = if (vacancy.isWasShowed) ALPHA_SHOWED else ALPHA_NOT_SHOWED

        viewHolder.vacancy_name.alpha = alpha
        viewHolder.salary_vacancy.alpha = alpha

        viewHolder.vacancy_short_description.alpha = alpha
        viewHolder.vacancy_place_name.alpha = alpha
        viewHolder.vacancy_address.alpha = alpha

        viewHolder.distance.alpha = alpha
        viewHolder.distance.alpha = alpha

        viewHolder.label_show_more.alpha = alpha

        viewHolder.ic_company.alpha = alpha
    }

    /**
     * Отображение в зависимости от типа адреса
     * */
    private fun fillAddress(context: Context): String? {
        // Maps the place type to display text, e.g. type "subway" gives the metro_prefix string
        // formatted with the place name. Any unknown type falls back to the raw name.
        var result: String? = null
        vacancy.placesSummary?.let {
            result = when (it.type) {
                "address" -> it.text
                "subway" -> context.getString(R.string.metro_prefix, it.name)
                "relocation" -> context.getString(R.string.relocation_prefix, it.text)
                "shift" -> context.getString(R.string.shift_prefix, it.text)
                "home" -> context.getString(R.string.home_prefix)
                else -> it.name
            }
        }
        return result
    }

    /**
     * Only vacancy (through its equals) and isShowDescription are compared, so items that differ
     * only in their click callbacks count as the same content.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false

        other as VacancySearchResultItem

        if (vacancy != other.vacancy) return false
        if (isShowDescription != other.isShowDescription) return false

        return true
    }

    override fun getLayout(): Int {
        return R.layout.item_vacancy_search_result
    }
}
