/*
 * Binds one similar vacancy into a card: it caps the card width, fills in position, salary,
 * company and first location, and distance, and forwards clicks. The parent's renderView runs
 * first, then the fields are set. handleShowedState is overridden with an empty body.
 */
package ru.melrivel.app2.ui.screen.vacancy.item

import android.view.View

import kotlinx.android.synthetic.main.item_similar_vacancy.view.*

import kotlin.math.round
import kotlin.math.roundToInt

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.UpdatableVacancyItem

class ItemSimilarVacancy(
    private val dataSimilarVacancy: DataVacancy,
    private val screenWidth: Int,
    private val onClick: ((DataVacancy) -> Unit)? = null
) : UpdatableVacancyItem(R.layout.item_similar_vacancy, dataSimilarVacancy) {

    override fun getItem(): DataVacancy = dataSimilarVacancy

    override fun handleShowedState(alpha: Float, view: View) {}

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        with(view) {
            // Truncates 86% of the screen width, e.g. 1080 gives 928.8, which becomes 928.
            item_similar_vacancy.maxWidth = (screenWidth * 0.86).toInt()

            textView_vacancy_name.text = dataSimilarVacancy.customPosition

            textView_salary.text =
                Utils.formatSalaryFromTo(
                    context,
                    dataSimilarVacancy.salaryFrom,
                    dataSimilarVacancy.salaryTo,
                    false,
                    true,
                    false
                )

            // Null or blank names are dropped, so a single name shows without the separator.
            val names = listOf(
                dataSimilarVacancy.company?.name,
                dataSimilarVacancy.locationList?.firstOrNull()?.name
            ).filter { !it.isNullOrBlank() }
            val result = names.joinToString(" • ")
            if (result.isBlank()) {
                // INVISIBLE rather than gone keeps the row's space when both names are missing.
                textView_company_name.visibility = View.INVISIBLE
            } else {
                textView_company_name.show()
                textView_company_name.text = result
            }

            dataSimilarVacancy.distance?.toDouble()?.let {
                textView_distance.text = formatDistanceValue(it)
                textView_distance.show()
            } ?: run {
                // A missing distance also stays INVISIBLE; each branch sets visibility so a reused
                // view matches its current data.
                textView_distance.visibility = View.INVISIBLE
            }


            // With no onClick, tapping the card does nothing.
            setOnClickListener { onClick?.invoke(dataSimilarVacancy) }
        }
    }

    /**
     * Values below 1 are shown in metres (0.4567 gives 457 м), and larger ones are rounded to
     * whole km; round sends ties to even, so 2.5 gives 2 км.
     */
    private fun formatDistanceValue(distance: Double): String {
        return when {
            distance <= 0 -> "0 м"
            distance < 1 -> {
                val roundMeters = (distance * 1000).roundToInt()
                "$roundMeters м"
            }
            else -> {
                val roundKm = round(distance).toInt()
                "$roundKm км"
            }
        }
    }
}
