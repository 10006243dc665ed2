/*
 * Binds one DataVacancy to a vacancy search-result row and wires its click callbacks. The adapter
 * calls renderView on each bind. That call fills the texts, logo, address, urgent badge and
 * response status, and records the adapter position and the star ImageView. Star-click listeners
 * read those back through getItemSearchPosition and starFavorite, so they are only meaningful
 * after renderView has run at least once. handleShowedState dims the row's texts and logo by a
 * caller-supplied alpha, and private helpers build salary, company, distance and metro-station
 * strings.
 */
package ru.melrivel.app2.ui.screen.search_result_list.item

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.utils.SalaryFormatter
import ru.melrivel.app2.components.utils.TimeToCurrentConverter
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.UpdatableVacancyItem

/**
 * Row item for one vacancy. Both callbacks are optional, and when one is null the matching click
 * does nothing.
 */
class ItemSearchResultList(
    private val dataSearchVacancyResult: DataVacancy,
    private val onClick: ((item: DataVacancy) -> Unit)? = null,
    private val onStarClick: ((view: ItemSearchResultList) -> Unit)? = null,
    private val isShowDescription: Boolean = false
) : UpdatableVacancyItem(R.layout.item_vacancy_search_result, dataSearchVacancyResult) {

    /**
     * Stays -1 until the first renderView call, then holds the position from the latest bind.
     */
    var position: Int = -1

    /**
     * Null until renderView runs. After a rebind it points at the star view of that bind.
     */
    var star: ImageView? = null

    companion object {
        /**
         * Pattern used to parse a response's createdAt before it is reformatted with
         * RESPOND_OUTPUT_TIME.
         */
        const val RESPOND_INPUT_TIME = "yyyy-MM-dd HH:mm:ss"
        const val RESPOND_OUTPUT_TIME = "dd MMMM, HH:mm"
    }

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)

        // The star callback receives this item rather than a position, so the position must be
        // stored here for the listener to find its row.
        position = positionInAdapter

        // The flag only sets the starting state. A null shortDescription below hides the group
        // again even when the flag is true.
        if (isShowDescription) {
            view.findViewById<Group>(R.id.gr_description).show()
        } else {
            view.findViewById<Group>(R.id.gr_description).hide()
        }

        view.findViewById<TextView>(R.id.vacancy_name).text = dataSearchVacancyResult.customPosition
        // SalaryFormatter receives the raw from/to values, so handling a missing bound is left to
        // it.
        view.findViewById<TextView>(R.id.salary_vacancy).text = SalaryFormatter
            .format(
                view.context,
                dataSearchVacancyResult.salaryFrom,
                dataSearchVacancyResult.salaryTo,
            )

        dataSearchVacancyResult.shortDescription?.let {
            view.findViewById<TextView>(R.id.vacancy_short_description).text = it
        } ?: run {
            view.findViewById<Group>(R.id.gr_description).hide()
        }

        view.findViewById<TextView>(R.id.vacancy_place_name).text = dataSearchVacancyResult.company?.name

        fillAddress(view)
        // set company logo
        dataSearchVacancyResult.company?.logoUrl?.let {
            // Shown explicitly because a recycled row may have hidden the logo for a previous
            // vacancy without one.
            view.findViewById<ImageView>(R.id.ic_company).show()
            Glide
                .with(view)
                .load(it)
                .into(view.findViewById(R.id.ic_company))
        } ?: run {
            view.findViewById<ImageView>(R.id.ic_company).hide()
        }
        // Captured on every bind so starFavorite returns the view currently showing this item.
        star = view.findViewById(R.id.star_favorite)

        // set urgent
        if (dataSearchVacancyResult.isPaidTopSearch) view.findViewById<Group>(R.id.gr_urgent).show()
        else view.findViewById<Group>(R.id.gr_urgent).hide()

        // set response status
        dataSearchVacancyResult.response?.let {
            // An id of -1 or an empty createdAt means no real response. The status text is then
            // hidden, just as for a null response.
            if (it.id != -1L && it.createdAt.isNotEmpty()) {
                // The timestamp is parsed with RESPOND_INPUT_TIME, re-rendered as day, month name
                // and hour:minute, and then inserted into the search_item_respond_time string.
                val respondTime = it.createdAt

                view.findViewById<TextView>(R.id.textView_respond_status).text =
                    String.format(
                        view.context.getString(R.string.search_item_respond_time),
                        TimeToCurrentConverter.convertToCurrent(
                            RESPOND_INPUT_TIME,
                            RESPOND_OUTPUT_TIME,
                            respondTime
                        ),
                    )
                view.findViewById<TextView>(R.id.textView_respond_status).show()
            } else {
                view.findViewById<TextView>(R.id.textView_respond_status).hide()
            }
            // Any non-null response hides the urgent group, even the -1/empty placeholder. This
            // overrides the isPaidTopSearch result set just above, so this step must stay after
            // it.
            view.findViewById<Group>(R.id.gr_urgent).hide()
        } ?: run {
            view.findViewById<TextView>(R.id.textView_respond_status).hide()
        }

        // handle clicks
        view.findViewById<TextView>(R.id.vacancy_short_description).setOnClickListener {
            // Tapping the short description and tapping the card both report the same vacancy.
            onClick?.invoke(dataSearchVacancyResult)
        }
        view.findViewById<CardView>(R.id.root).setOnClickListener {
            onClick?.invoke(dataSearchVacancyResult)
        }
        view.findViewById<ImageView>(R.id.star_favorite).setOnClickListener {
            // Passes the item itself, so the listener can use position, star and the vacancy
            // together.
            onStarClick?.invoke(this)
        }
    }

    /**
     * Hides the address view when placesSummary is null.
     */
    private fun fillAddress(view: View) = dataSearchVacancyResult.placesSummary?.let {
        // Picks the label by place type, and any unknown type falls back to the plain place name.
        // Only "subway", "shift" and "relocation" insert a value into a prefix string, while
        // "home" uses a fixed prefix.
        val addressText = when (dataSearchVacancyResult.placesSummary?.type) {
            "subway" -> {
                val metroName = dataSearchVacancyResult.placesSummary?.name ?: it.name
                view.context.getString(R.string.metro_prefix, metroName)
            }

            "home" -> {
                view.context.getString(R.string.home_prefix)
            }

            "shift" -> {
                view.context.getString(R.string.shift_prefix, dataSearchVacancyResult.placesSummary?.text)
            }

            "relocation" -> {
                view.context.getString(R.string.relocation_prefix, dataSearchVacancyResult.placesSummary?.text)
            }

            "address" -> {
                dataSearchVacancyResult.placesSummary?.text
            }

            else -> {
                it.name
            }
        }
        // orEmpty covers the "address" and other branches, whose text may be null. The view is
        // still shown, just blank.
        view.findViewById<TextView>(R.id.vacancy_address).text = addressText.orEmpty()
        view.findViewById<TextView>(R.id.vacancy_address).show()
    } ?: view.findViewById<TextView>(R.id.vacancy_address).hide()

    /**
     * Only texts and the logo are dimmed. The star, the urgent group and the response status keep
     * full opacity.
     */
    override fun handleShowedState(alpha: Float, view: View) {
        view.findViewById<TextView>(R.id.vacancy_name).setAlpha(alpha)
        view.findViewById<TextView>(R.id.salary_vacancy).setAlpha(alpha)
        view.findViewById<TextView>(R.id.vacancy_short_description).setAlpha(alpha)
        view.findViewById<TextView>(R.id.vacancy_place_name).setAlpha(alpha)
        view.findViewById<TextView>(R.id.vacancy_address).setAlpha(alpha)
        view.findViewById<TextView>(R.id.distance).setAlpha(alpha)
        view.findViewById<TextView>(R.id.distance).setAlpha(alpha)
        view.findViewById<TextView>(R.id.label_show_more).setAlpha(alpha)
        view.findViewById<ImageView>(R.id.ic_company).setAlpha(alpha)
    }

    /**
     * Passes the vacancy's from/to salary with three fixed flags to Utils.formatSalaryFromTo and
     * returns its string unchanged.
     */
    private fun getSalaryTitle(
        dataSearchVacancyResult: DataVacancy,
        context: Context
    ): String {

        val salaryFrom = dataSearchVacancyResult.salaryFrom
        val salaryTo = dataSearchVacancyResult.salaryTo

        val formatSalaryFromTo: String = Utils.formatSalaryFromTo(
            context,
            salaryFrom,
            salaryTo,
            true,
            false,
            false
        )
        return formatSalaryFromTo
    }

    private fun setCompanySpannedText(
        dataSearchVacancyResult: DataVacancy,
        view: TextView,
        context: Context
    ) {
        val company = dataSearchVacancyResult.company
        // A company with id -1 is treated like a missing one and the view is set to GONE.
        if (company != null && company.id != (-1)) {
            // At most one of the three branches matches. If both name and description are empty,
            // the existing text is left as is but the view is still made visible.
            if (company.name.isNotEmpty() && company.descriptionShort?.isNotEmpty() == true) {
                view.text =
                    Html.fromHtml(
                        context.getString(
                            R.string.colored_company_info,
                            company.name,
                            company.descriptionShort,
                        )
                    )
            }
            if (company.name.isNotEmpty() && company.descriptionShort.isNullOrEmpty()) {
                view.text =
                    Html.fromHtml(
                        context.getString(R.string.colored_company_info_name, company.name)
                    )
            }
            if (company.name.isEmpty() && company.descriptionShort?.isNotEmpty() == true) {
                view.text =
                    Html.fromHtml(
                        context.getString(
                            R.string.colored_company_info_desc,
                            company.descriptionShort
                        )
                    )
            }
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun formatDistanceValue(distance: Double): String {
        return when {
            // Zero and negative distances both read as "0 м".
            distance <= 0 -> "0 м"

            // Values below 1 are scaled by 1000 and rounded, so 0.4567 becomes "457 м".
            distance < 1 -> "${
                (distance * 1000).roundToInt()
            } м"

            else -> "${
                Math.rint(distance).toInt()
            } км"
        }
    }

    private fun setMetroStationLabel(stationsSize: Int, context: Context): StringBuilder {
        val resources: Resources = context.resources
        val stringBuilderMetro: StringBuilder = StringBuilder()
        // The count is passed both as the plural quantity and as the format argument, so the
        // resource chooses the word form and shows the number.
        stringBuilderMetro.append(
            resources.getQuantityString(
                R.plurals.plurals_station,
                stationsSize,
                stationsSize
            )
        )
        return stringBuilderMetro
    }

    override fun getItem(): DataVacancy {
        return dataSearchVacancyResult
    }

    /**
     * String form of the vacancy id, read on each access from the bound vacancy.
     */
    val vacancyId: String
        get() = dataSearchVacancyResult.id.toString()

    fun getItemSearchPosition(): Int {
        return position
    }

    val dataDataVacancy: DataVacancy
        get() = dataSearchVacancyResult

    /**
     * Same reference as star, and null before the first bind.
     */
    val starFavorite: ImageView?
        get() = star
}
