package actions

import androidx.navigation.NavDirections as m_2
import android.os.Bundle

/**
 * query defaults to null, so this action can be built with no arguments.
 */
data class GlobalActionToFilterRegionSuggest(val query: String? = null) : m_2 {
    override fun getActionId() = R.id.action_global_to_filter_region_suggest

    override fun toBundle() = Bundle().apply {
        putString("query", query)
    }
}
