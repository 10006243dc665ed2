/*
 * Navigation action to the search result screen, carrying an optional searchId.
 */
package navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

data class ActionSubwayRadiusToSearchResult(
    val searchId: String? = null
) : NavDirections {

    override val actionId: Int get() = R.id.action_subwayRadius_to_searchResult

    override val arguments: Bundle get() {
        // A null searchId is still put under the key, as a null value.
        return Bundle()
            .apply { putString("searchId", this@ActionSubwayRadiusToSearchResult.searchId) }
    }
}
