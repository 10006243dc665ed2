/*
 * Binds one vacancy record to a reusable list row built from the item_vacancy layout. Each render
 * first hides the optional parts of the row, then shows only those the data supports: the urgent
 * badge, the city or the metro summary, the district link and the company line. It also wires the
 * optional callbacks for the row, the star and the district. The star view is kept in a field and
 * tagged with this item, so later favorite updates repaint it only while the view still belongs to
 * this item. The favorite flag on the vacancy changes either way.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import kotlinx.android.synthetic.main.item_vacancy.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

/**
 * Each callback is optional, and when it is null the matching tap does nothing. onRegionClick
 * receives the adapter index rather than the vacancy.
 */
class ItemSearchByTagResultList(
    private val dataSearchVacancyResult: DataVacancy,
    private val onClick: ((DataVacancy) -> Unit)? = null,
    private val onStarClick: ((ItemSearchByTagResultList) -> Unit)? = null,
    private val onRegionClick: ((Int) -> Unit)? = null
) : BaseListItem(R.layout.item_vacancy) {

    /**
     * Set on each render. Because row views are recycled, this may later point to a view that has
     * been re-tagged with a different item.
     */
    var star: ImageView? = null
    /**
     * Stays -1 until renderView has run at least once.
     */
    var position = -1

    fun updateFavoriteState(isFavorite: Boolean) {
        // The identity check against the view's tag skips repainting when a recycled view now
        // shows another vacancy. This keeps an update for a row that scrolled away from changing
        // the wrong star.
        star?.takeIf { it.getTag(R.id.star_favorite) === this }?.run {
            if (isFavorite) {
                setImageResource(R.drawable.ic_favorite_yellow_selected)
            } else {
                setImageResource(R.drawable.ic_favorite_yellow_unselected)
            }
        }
        // Stored even when nothing is repainted, so the next renderView draws the correct icon
        // from the data.
        dataSearchVacancyResult.isFavorite = isFavorite
    }

    @SuppressLint("SetTextI18n")
    override fun renderView(view: View, positionInAdapter: Int) {
        position = positionInAdapter
        // Every optional view is hidden first because a recycled row may still have the visibility
        // left by a previous vacancy. Later steps re-show only what applies.
        with(view) {
            with(urgently_label) {
                visibility = GONE
            }
            with(vacancy_address) {
                visibility = GONE
            }
            with(number_of_stations_label) {
                visibility = GONE
            }
            with(number_of_stations_img_label) {
                visibility = GONE
            }
            with(districts_vacancy) {
                visibility = GONE
            }
            with(vacancy_place_name) {
                visibility = GONE
            }
            with(vacancy_name) {
                text = dataSearchVacancyResult.customPosition
            }
            // The tag is set before the icon is chosen, which pairs this view with this item for
            // updateFavoriteState.
            star = findViewById<ImageView>(R.id.star_favorite).also { imageView ->
                imageView.setTag(R.id.star_favorite, this@ItemSearchByTagResultList)
                if (dataSearchVacancyResult.isFavorite) {
                    with(findViewById<ImageView>(R.id.star_favorite)) {
                        setImageResource(R.drawable.ic_favorite_yellow_selected) }

                } else {
                    with(findViewById<ImageView>(R.id.star_favorite)) {
                        setImageResource(R.drawable.ic_favorite_yellow_unselected) }
                }
            }
            with(salary_vacancy) {
                text = getSalaryTitle(dataSearchVacancyResult, context)
            }
            // Sets the urgent badge visibility directly from the paid-top flag, so the earlier
            // hide matters only for readability.
            with(dataSearchVacancyResult.isPaidTopSearch) {
                urgently_label.visibility = if (this) VISIBLE else View.GONE
            }
            with(vacancy_place_name) {
                setCompanySpannedText(dataSearchVacancyResult, this, context)
            }
            with(dataSearchVacancyResult.metroList) {
                when {
                    // With no metro stations, the address line shows the city only when the city
                    // name is non-null. Otherwise it stays hidden.
                    this == null || this.isEmpty() -> {
                        dataSearchVacancyResult.city?.name?.let { _ ->
                            view.vacancy_address.text =
                                String.format(
                                    Locale.getDefault(),
                                    resources.getString(R.string.city_name_placeholder),
                                    dataSearchVacancyResult.city?.name
                                )
                            view.vacancy_address.visibility = VISIBLE
                        }
                    }
                    else -> {
                        view.number_of_stations_label.also {
                            it.text =
                                setMetroStationLabel(
                                    this.size,
                                    context
                                )
                        }
                        // Colors of the first four stations' metro lines
                        view.number_of_stations_img_label.setColors(this.take(4).map {
                            // Color.parseColor throws IllegalArgumentException on an unparsable
                            // colour string. For example, with six stations the label counts all
                            // six, but only four colours are drawn.
                            Color.parseColor(
                                it.metroBranch.cssColor
                            )
                        }.toIntArray())
                        view.number_of_stations_img_label.visibility = VISIBLE
                        view.number_of_stations_label.visibility = VISIBLE
                    }
                }
            }
            // The district link appears only for a non-null, non-empty groupTag. Otherwise it
            // keeps the hidden state set above.
            dataSearchVacancyResult.groupTag?.let {
                if (it.isNotEmpty()) {
                    this@with.districts_vacancy.show()
                    this@with.districts_vacancy.setOnClickListener {
                        onRegionClick?.invoke(positionInAdapter)
                    }
                }
            }
            with(root) {
                setOnClickListener {
                    onClick?.invoke(dataSearchVacancyResult)
                }
            }
            with(findViewById<ImageView>(R.id.star_favorite)) {
                // Passes the item itself, so the receiver can read its vacancy and call
                // updateFavoriteState.
                setOnClickListener { onStarClick?.invoke(this@ItemSearchByTagResultList) }
            }
        }

    }

    override fun getItem() = dataSearchVacancyResult

    private fun getSalaryTitle(
        dataSearchVacancyResult: DataVacancy,
        context: Context
    ): String {
        return Utils.formatSalaryFromTo(context, dataSearchVacancyResult.salaryFrom, dataSearchVacancyResult.salaryTo, true, false, false)
    }


    private fun setCompanySpannedText(
        dataSearchVacancyResult: DataVacancy,
        view: TextView,
        context: Context
    ) {
        with(dataSearchVacancyResult.company) company@{
            // An id of -1 is treated the same as a missing company, and the company line stays
            // hidden.
            if ((this == null) || (this.id == -1)) {
                with(view) {
                    visibility = GONE
                }
            } else {
                // When both name and short description are empty, the text is cleared and the view
                // is still made visible.
                when {
                    // The branches choose a format string by which fields are present. For
                    // example, a non-empty name with a null descriptionShort takes the name-only
                    // format.
                    this.name.isNotEmpty() && !this.descriptionShort.isNullOrEmpty() -> with(view) {
                        text = Html.fromHtml(
                            context.getString(
                                R.string.colored_company_info,
                                this@company.name,
                                this@company.descriptionShort
                            )
                        )
                    }
                    this.name.isNotEmpty() && this.descriptionShort.isNullOrEmpty() -> with(view) {
                        text = Html.fromHtml(
                            context.getString(
                                R.string.colored_company_info_name,
                                this@company.name
                            )
                        )
                    }
                    this.name.isEmpty() && !this.descriptionShort.isNullOrEmpty() -> with(view) {
                        text = Html.fromHtml(
                            context.getString(
                                R.string.colored_company_info_desc,
                                this@company.descriptionShort
                            )
                        )
                    }
                    else -> with(view) {
                        text = ""
                    }
                }
                with(view) {
                    visibility = VISIBLE
                }
            }
        }
    }

    /**
     * getQuantityString picks the plural form for total and also passes total as the format
     * argument. The StringBuilder is returned and used as the label's CharSequence text.
     */
    private fun setMetroStationLabel(
        total: Int,
        context: Context
    ) = StringBuilder().append (
        context.resources.getQuantityString(R.plurals.plurals_station, total, total).toString()
        )



    /**
     * The vacancy id rendered as a string through a template.
     */
    fun getVacancyId() = "${dataSearchVacancyResult.id}"

    fun getItemSearchPosition() = position

    fun getDataDataVacancy() = dataSearchVacancyResult

    /**
     * Null until the first renderView call.
     */
    fun getStarFavorite(): ImageView? {
        return star ?: null
    }



}
