/*
 * Binds one favorite-vacancy record to the shared search-result card layout used in a list
 * adapter. renderView fills the texts, company logo, urgency badge and response status, and hides
 * the whole card when the record is not marked favorite. A tap on the card reports the vacancy id,
 * and a tap on the star reports this item object itself. The item keeps the adapter position, the
 * star view and the card root from its latest render so that callers can reach them later. These
 * are -1 or null until renderView first runs. handleShowedState dims the card's content views with
 * a single alpha value.
 */
package ru.melrivel.app2.ui.screen.favorite_vacancies.item

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_vacancy_search_result.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.favorite.DataFavoriteVacancy
import ru.melrivel.app2.components.utils.SalaryFormatter
import ru.melrivel.app2.components.utils.TimeToCurrentConverter
import ru.melrivel.app2.shared.core.ui.adapter.UpdatableVacancyItem

class ItemFavoriteVacancy(
    private val dataFavoriteVacancy: DataFavoriteVacancy,
    private val onClick: ((Int) -> Unit)? = null,
    private val onRemoveClick: ((ItemFavoriteVacancy,) -> Unit)? = null,
    private val isShowDescription: Boolean
) : UpdatableVacancyItem(
    R.layout.item_vacancy_search_result,
    dataFavoriteVacancy
) {

    /**
     * This is overwritten on every render, so it holds the position from the latest bind.
     */
    var position: Int = -1
    var star: ImageView? = null
    var rootItemFavor: CardView? = null

    override fun getItem(): DataFavoriteVacancy {
        return dataFavoriteVacancy
    }

    fun getStarFavorite(): ImageView? {
        return star
    }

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


    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        position = positionInAdapter
        rootItemFavor = view.root

        with(view) {
            if (isShowDescription)
                gr_description.show()
            else
                gr_description.hide()

            // The card stays in the list but is hidden, not removed, while isFavorite is false.
            rootItemFavor?.isVisible = dataFavoriteVacancy.isFavorite

            // The field is cleared first, so a null description leaves it empty rather than
            // keeping text from an earlier bind of this view.
            vacancy_short_description.text = null
            dataFavoriteVacancy.shortDescription?.let {
                vacancy_short_description.text = it
            }
            vacancy_name.text = dataFavoriteVacancy.customPosition
            salary_vacancy.text = SalaryFormatter.format(
                context,
                dataFavoriteVacancy.salaryFrom,
                dataFavoriteVacancy.salaryTo
            )
            vacancy_place_name.text = dataFavoriteVacancy.dataSearchVacancyResultCompany?.name
            // apply returns its non-null receiver, so the block after ?: runs only when the
            // company or its logo URL is null. The trailing () invokes that lambda at once.
            dataFavoriteVacancy.dataSearchVacancyResultCompany?.logoUrl?.apply {
                ic_company.show()
                Glide.with(view).load(this).into(ic_company)
            } ?: {
                ic_company.hide()
            }()

            // Favorite
            star = view.star_favorite
            // Showed
            updateShowedState(dataFavoriteVacancy.isWasShowed)
            star_favorite.setImageResource(if (dataFavoriteVacancy.isFavorite) R.drawable.ic_favorite_yellow_selected else R.drawable.ic_favorite_yellow_unselected)

            vacancy_address.text = dataFavoriteVacancy.city?.name

            if (dataFavoriteVacancy.isPaidTopSearch == true)
                gr_urgent.show()
            else
                gr_urgent.hide()

            // When a response exists, the urgent badge is always hidden, which overrides the
            // choice made above. The respond time is shown only when the id is not -1 and
            // createdAt is non-empty. With no response, the status text is hidden.
            dataFavoriteVacancy.response?.let { response ->
                if (response.id != -1L && response.createdAt.isNotEmpty()) {
                    // The createdAt value is parsed with the pattern "yyyy-MM-dd HH:mm:ss",
                    // reformatted as "dd MMMM, HH:mm", and inserted into the localized template.
                    textView_respond_status.text = String.format(
                        context.getString(R.string.search_item_respond_time),
                        TimeToCurrentConverter.convertToCurrent(
                            "yyyy-MM-dd HH:mm:ss",
                            "dd MMMM, HH:mm",
                            response.createdAt
                        )
                    )
                    textView_respond_status.show()
                } else {
                    textView_respond_status.hide()
                }
                gr_urgent.hide()
            } ?: textView_respond_status.hide()

            // Both listeners are set again on each render, so they always refer to this item's
            // record.
            root.setOnClickListener { onClick?.invoke(dataFavoriteVacancy.id) }
            // The whole item is passed so that the handler can read its position, record and star
            // view.
            star_favorite.setOnClickListener { onRemoveClick?.invoke(this@ItemFavoriteVacancy,) }
        }
    }
}
