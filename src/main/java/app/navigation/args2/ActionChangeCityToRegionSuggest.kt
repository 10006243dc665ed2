/*
 * Navigation direction for the change_city_to_region action, putting the optional query string
 * under the "query" bundle key.
 */
package app.navigation.args2

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

data class ActionChangeCityToRegionSuggest(
    val query: String? = null,
) : NavDirections {

    override val actionId: Int = R.id.change_city_to_region

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("query", query)
        }

}
