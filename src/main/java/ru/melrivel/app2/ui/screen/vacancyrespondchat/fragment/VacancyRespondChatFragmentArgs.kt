/*
 * Carries the chat screen's two navigation arguments and converts them to and from a Bundle under
 * the keys response_id and isFromSnippet. Both keys must be present when reading.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyRespondChatFragmentArgs(
    val responseId: Int,
    val isFromSnippet: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("response_id", this.responseId)
        result.putBoolean("isFromSnippet", this.isFromSnippet)
        return result
    }

    @Suppress("Deprecation", "removal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyRespondChatFragmentArgs {
            // Set before reading so that the bundle unparcels its values with this class's loader.
            bundle.classLoader = VacancyRespondChatFragmentArgs::class.java.classLoader
            val __responseId : Int
            if (bundle.containsKey("response_id")) {
                __responseId = bundle.getInt("response_id")
            } else {
                throw IllegalArgumentException("Required argument \"response_id\" is missing and does not have an android:defaultValue")
            }
            val __isFromSnippet : Boolean
            if (bundle.containsKey("isFromSnippet")) {
                __isFromSnippet = bundle.getBoolean("isFromSnippet")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSnippet\" is missing and does not have an android:defaultValue")
            }
            return VacancyRespondChatFragmentArgs(__responseId, __isFromSnippet)
        }
    }
}
