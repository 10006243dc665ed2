/*
 * List item for a vacancy whose favorite star and seen state can change after binding. renderView
 * caches the star and root views and tags each with this item; the update methods change the
 * vacancy data and touch a cached view only while its tag still points here, since a recycled view
 * may have been rebound to another item. Subclasses decide how the seen alpha is shown.
 */
package ru.melrivel.app2.shared.core.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.UpdatableDataVacancy

abstract class UpdatableVacancyItem(layoutId: Int, private val dataSearchVacancyResult: UpdatableDataVacancy) :
    BaseListItem(layoutId) {

    private var root: View? = null
    private var star: ImageView? = null

    /**
     * Kept so a hidden item stays GONE when its view is rebound.
     */
    private var isVisible = true

    override fun renderView(view: View, positionInAdapter: Int) {
        star = view.findViewById(R.id.star_favorite)
        star?.setTag(R.id.star_favorite, this)
        root = view.findViewById<CardView>(R.id.root)
        root?.setTag(R.id.root, this)
        root?.visibility = if (isVisible) View.VISIBLE else View.GONE
        val itemDataItem = dataSearchVacancyResult

        star?.setImageResource(
            if (itemDataItem.isFavorite)
                R.drawable.ic_favorite_yellow_selected
            else
                R.drawable.ic_favorite_yellow_unselected
        )

        // Already-seen vacancies get alpha 0.5, others 1.
        root?.let { handleShowedState(getShowedAlpha(), it) }
    }

    private fun getShowedAlpha() =
        if (dataSearchVacancyResult.isWasShowed) ALPHA_SHOWED else ALPHA_NOT_SHOWED

    abstract override fun getItem(): UpdatableDataVacancy
    abstract fun handleShowedState(alpha: Float, view: View)

    /**
     * The data is updated even when no view is bound, so the next render shows the new state.
     */
    fun updateFavoriteState(isFavorite: Boolean) {
        star?.takeIf { it.getTag(R.id.star_favorite) === this }?.setImageResource(
            if (isFavorite)
                R.drawable.ic_favorite_yellow_selected
            else
                R.drawable.ic_favorite_yellow_unselected
        )
        dataSearchVacancyResult.isFavorite = isFavorite
    }

    fun updateShowedState(isShowed: Boolean) {
        dataSearchVacancyResult.isWasShowed = isShowed
        root?.takeIf { it.getTag(R.id.root) === this }?.let { handleShowedState(getShowedAlpha(), it) }
    }

    fun hide() {
        isVisible = false
        root?.takeIf { it.getTag(R.id.root) === this }?.visibility = View.GONE
    }

    companion object {
        const val ALPHA_SHOWED = 0.5F
        const val ALPHA_NOT_SHOWED = 1F
    }

}
