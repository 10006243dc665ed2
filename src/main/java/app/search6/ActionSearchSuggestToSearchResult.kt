/*
 * Navigation action from the suggest screen to the search results, carrying an optional searchId,
 * and two actions are equal when their ids are equal.
 */
package app.search6

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Напрвить пользователя с саджеста на результат
 */
class ActionSearchSuggestToSearchResult(private val searchId: String? = null) : NavDirections {
    override val actionId: Int = R.id.actionSearchSuggestToSearchResult

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("searchId", searchId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSearchSuggestToSearchResult) return false
        if (searchId != other.searchId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null searchId hashes to 0.
        var result = searchId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionSearchSuggestToSearchResult(searchId=$searchId)"
    }


}
