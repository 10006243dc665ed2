package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

/**
 * Opens the region suggester from the search filter (the graph's global action to it).
 * [fromQuickFilter] tells the suggester whether the quick filter opened it; the suggester starts
 * with an empty query.
 */
data class FilterToRegionAction(
    val fromQuickFilter: Boolean = false
) : NavDirections {

    override val actionId: Int
        get() = R.id.global_action_to_region_suggest

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("fromQuickFilter", fromQuickFilter)
            putString("query", "")
        }
}
