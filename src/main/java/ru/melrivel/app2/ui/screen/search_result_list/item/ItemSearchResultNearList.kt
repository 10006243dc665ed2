/*
 * Binds one vacancy to a search-result row. renderView fills the row from the DataVacancy: name,
 * salary, description, company, logo, urgent badge, response status and distance. It also wires
 * taps on the row and the star to the optional callbacks. During rendering the item records its
 * adapter position and the star view, so position, getItemSearchPosition and starFavorite give -1
 * or null until renderView has run. handleShowedState fades most content views to a given alpha.
 */
package ru.melrivel.app2.ui.screen.search_result_list.item

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.item_vacancy_search_result.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.utils.SalaryFormatter
import ru.melrivel.app2.components.utils.TimeToCurrentConverter
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.UpdatableVacancyItem

/**
 * Both callbacks default to null, so taps do nothing when they are omitted. isShowDescription only
 * decides whether the description group is visible.
 */
class ItemSearchResultNearList(
    private val dataSearchVacancyResult: DataVacancy,
    private val onClick: ((vacancy: DataVacancy) -> Unit)? = null,
    private val onStarClick: ((item: ItemSearchResultNearList) -> Unit)? = null,
    private val isShowDescription: Boolean = false
) : UpdatableVacancyItem(
    R.layout.item_vacancy_search_result, dataSearchVacancyResult
) {
    /**
     * Set on each renderView from star_favorite, so star-click handlers can reach the bound view
     * through starFavorite.
     */
    var star: ImageView? = null
    /**
     * Stays -1 until the item is rendered, then holds the adapter position of the last bind.
     */
    var position: Int = -1

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        position = positionInAdapter
        if (isShowDescription) {
            view.gr_description.show()
        } else {
            view.gr_description.hide()
        }
        view.vacancy_name.text = dataSearchVacancyResult.customPosition
        view.salary_vacancy.text = SalaryFormatter.format(
            view.context,
            dataSearchVacancyResult.salaryFrom,
            dataSearchVacancyResult.salaryTo
        )
        dataSearchVacancyResult.shortDescription?.run {
            view.vacancy_short_description.text = this
        }
        view.vacancy_place_name.text = dataSearchVacancyResult.company?.name
        fillAddress(view)
        view.vacancy_address.hide()
        // With a logo URL, Glide loads it into ic_company. Without one, the view is hidden so a
        // recycled row does not show another company's logo.
        dataSearchVacancyResult.company?.logoUrl?.let {
            view.ic_company.show()
            Glide.with(view).load(it).into(view.ic_company)
        } ?: run {
            view.ic_company.hide()
        }

        star = view.star_favorite

        // The response block below can hide this badge again, so the badge must be set before that
        // block runs.
        if (dataSearchVacancyResult.isPaidTopSearch) view.gr_urgent.show()
        else view.gr_urgent.hide()

        // Any present response hides the urgent badge even when the response id is -1 or createdAt
        // is empty; in that case the status text is hidden.
        dataSearchVacancyResult.response?.apply {
            if (this.id != -1L && this.createdAt.isNotEmpty()) {
                // Reformats createdAt from RESPOND_INPUT_TIME to RESPOND_OUTPUT_TIME and inserts
                // it into the respond-time string resource.
                view.textView_respond_status.text = String.format(
                    view.context.getString(R.string.search_item_respond_time),
                    TimeToCurrentConverter.convertToCurrent(
                        RESPOND_INPUT_TIME,
                        RESPOND_OUTPUT_TIME,
                        this.createdAt
                    )
                )
                view.textView_respond_status.show()
            } else {
                view.textView_respond_status.hide()
            }
            view.gr_urgent.hide()
        } ?: run {
            view.textView_respond_status.hide()
        }

        // A null distance hides the distance view, so a recycled row does not keep showing the
        // previous item's distance.
        dataSearchVacancyResult.distance?.let {
            view.distance.text = formatDistanceValue(it)
            view.distance.show()
        } ?: run {
            view.distance.hide()
        }

        // The whole row reports the bound vacancy, not this item.
        view.root.setOnClickListener {
            onClick?.invoke(dataSearchVacancyResult)
        }

        // Passes the item itself, so the handler can read starFavorite, vacancyId and
        // getItemSearchPosition.
        view.star_favorite.setOnClickListener {
            onStarClick?.invoke(this)
        }
    }

    /**
     * Runs only when placesSummary is non-null. The summary type picks the text: "address" uses
     * text, "home" uses a fixed string, "shift" and "relocation" put text into their prefix
     * strings, and "subway" and any other type use name. A null result becomes an empty string.
     */
    private fun fillAddress(view: View) {
        dataSearchVacancyResult.placesSummary?.let { placesSummary ->
            view.vacancy_address.text =
                when (dataSearchVacancyResult.placesSummary?.type ?: null) {
                    "address" -> dataSearchVacancyResult.placesSummary?.text
                    "home" -> {
                        view.context.getString(R.string.home_prefix)
                    }
                    "shift" -> {
                        view.context.getString(R.string.shift_prefix, dataSearchVacancyResult.placesSummary?.text)
                    }
                    "relocation" -> {
                        view.context.getString(R.string.relocation_prefix, dataSearchVacancyResult.placesSummary?.text)
                    }
                    "subway" -> {
                        view.context.getString(
                            R.string.metro_prefix,
                            dataSearchVacancyResult.placesSummary?.name ?: placesSummary.name
                        )
                    }
                    else -> placesSummary.name
                } ?: ""
            view.vacancy_address.show()
        }
    }

    /**
     * Covers the text views and the logo. The star, urgent badge and response status keep their
     * alpha.
     */
    override fun handleShowedState(alpha: Float, view: View) {
        view.vacancy_name.alpha = alpha
        view.salary_vacancy.alpha = alpha
        view.vacancy_short_description.alpha = alpha
        view.vacancy_place_name.alpha = alpha
        view.vacancy_address.alpha = alpha
        view.distance.alpha = alpha

        view.distance.alpha = alpha
        view.label_show_more.alpha = alpha
        view.ic_company.alpha = alpha
    }

    override fun getItem() = dataSearchVacancyResult

    /**
     * Delegates to Utils.formatSalaryFromTo with the vacancy's bounds and three fixed boolean
     * flags.
     */
    private fun getSalaryTitle(
        vacancy: DataVacancy,
        context: Context
    ): String {
        return Utils.formatSalaryFromTo(
            context,
            vacancy.salaryFrom,
            vacancy.salaryTo,
            true,
            false,
            false
        )
    }

    /**
     * A null company or an id of -1 sets the view to GONE. Otherwise the view becomes visible, and
     * the name and short description choose one of three string resources. With both empty, the
     * view keeps its old text.
     */
    private fun setCompanySpannedText(
        vacancy: DataVacancy,
        view: TextView,
        context: Context
    ) = with(vacancy.company) {
        if (this != null && this.id != -1) {
            when {
                this?.name?.isNotEmpty() == true && this?.descriptionShort?.isNotEmpty() == true ->
                    view.text = Html.fromHtml(
                        context.getString(
                            R.string.colored_company_info,
                            this?.name,
                            this?.descriptionShort
                        )
                    )

                this?.name?.isNotEmpty() == true && this?.descriptionShort.isNullOrEmpty() ->
                    view.text = Html.fromHtml(
                        context.getString(
                            R.string.colored_company_info_name,
                            this?.name
                        )
                    )

                this?.name?.isEmpty() == true && this?.descriptionShort?.isNotEmpty() == true ->
                    view.text = Html.fromHtml(
                        context.getString(
                            R.string.colored_company_info_desc,
                            this?.descriptionShort
                        )
                    )
            }
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Values below 1 are shown in metres and the rest in whole kilometres. For example, 0.4567
     * becomes "457 м". Math.rint rounds halves to even, so 2.5 becomes "2 км" and 3.5 becomes "4
     * км". Zero or negative values give "0 м".
     */
    private fun formatDistanceValue(distance: Double) = when {
        distance <= 0 -> "0 м"
        distance < 1 -> "${(distance * 1000).roundToInt()} м"
        else -> "${Math.rint(distance).toInt()} км"
    }

    /**
     * total both selects the plural form and fills its placeholder.
     */
    private fun setMetroStationLabel(total: Int, context: Context) =
        StringBuilder().append(
            context.resources.getQuantityString(
                R.plurals.plurals_station, total, total
            ).toString()
        )

    /**
     * The input pattern parses the response's createdAt, and the output pattern is what the row
     * displays.
     */
    companion object {
        private const val RESPOND_INPUT_TIME = "yyyy-MM-dd HH:mm:ss"
        private const val RESPOND_OUTPUT_TIME = "dd MMMM, HH:mm"
    }

    /**
     * The vacancy id as a string.
     */
    val vacancyId get() = dataSearchVacancyResult.id.toString()
    fun getItemSearchPosition() = position
    val dataDataVacancy get() = dataSearchVacancyResult
    /**
     * Returns the star view captured by renderView, or null before the first render.
     */
    val starFavorite get() = this.star?.let { starFavorite ->
        starFavorite
    } ?: run {
        null
    }
}
