/*
 * Renders one similar-vacancy row in a Groupie list. bind fills the name, the formatted salary
 * range, a company-and-location line and the distance from the SimilarVacancy, and sends row taps
 * to onClick. The vacancy id is the item id, and hasSameContentAs compares whole vacancies.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.SimilarVacancy
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.ItemSimilarVacancyBinding
import kotlin.math.round
import kotlin.math.roundToInt

class SimilarVacancyItem(
    private val vacancy: SimilarVacancy,
    private val onClick: (SimilarVacancy) -> Unit
) : Item(vacancy.id.toLong()) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ItemSimilarVacancyBinding.bind(viewHolder.itemView)) {
            with(textViewVacancyName) {
                text = vacancy.name
            }

            with(textViewSalary) {
                text = Utils.formatSalaryFromTo(
                    context,
                    vacancy.salaryFrom,
                    vacancy.salaryTo,
                    false,
                    true,
                    false
                )
            }

            with(textViewCompanyName) {
                // Null parts are dropped before joining, so with only a location the text is just
                // the location, and with neither the text is empty and the view is hidden.
                val companyNameWithLocation = listOfNotNull(vacancy.company, vacancy.location)
                    .joinToString(" • ")
                text = companyNameWithLocation
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                visibility = if (companyNameWithLocation.isNotBlank()) View.VISIBLE else View.INVISIBLE
            }

            with(textViewDistance) {
                // A null distance leaves the text null and hides the view.
                val distanceFormatted = vacancy.distance?.let {
                     formatDistanceValue(it.toDouble())
                }
                text = distanceFormatted
                visibility = if (distanceFormatted != null) View.VISIBLE else View.INVISIBLE
            }

            // The listener is set again on each bind, so a recycled view reports the vacancy it
            // currently shows.
            viewHolder.itemView.setOnClickListener {
                onClick(vacancy)
            }
        }
    }

    /**
     * Distance is taken as kilometres: 0.35 gives "350 м", 2.6 rounds to "3 км", and zero or a
     * negative value gives "0 м".
     */
    private fun formatDistanceValue(distance: Double): String = when {
        distance <= 0 -> "0 м"
        distance < 1 -> "${(distance * METERS_IN_KM).roundToInt()} м"
        else -> "${round(distance).toInt()} км"
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is SimilarVacancyItem -> {
                vacancy == other.vacancy
            }
            else -> false
        }
    }

    override fun getLayout(): Int =
        R.layout.item_similar_vacancy

    companion object {
        @Deprecated("")
        private const val METERS_IN_KM = 1000
    }
}
