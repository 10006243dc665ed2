package actions

import androidx.navigation.NavDirections as m_2
import android.os.Bundle

data class ActionGlobalFilterToSuggestSearch(val query: String? = null) : m_2 {
    override fun getActionId() = R.id.action_global_filter_to_suggest_search

    override fun toBundle() = Bundle().apply {
        // A null query is still written under "query" as a null string.
        putString("query", query)
    }
}
