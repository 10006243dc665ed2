package app.profession

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the screen shown after the professional areas are saved: its title and the text
 * under it.
 */
data class ProfessionalAreasSuccessArgs(
    val title: String,
    val description: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("description", description)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalAreasSuccessArgs {
            bundle.classLoader = ProfessionalAreasSuccessArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing or null" }
            val description = requireNotNull(bundle.getString("description")) { "Required argument \"description\" is missing or null" }
            return ProfessionalAreasSuccessArgs(title, description)
        }
    }
}
