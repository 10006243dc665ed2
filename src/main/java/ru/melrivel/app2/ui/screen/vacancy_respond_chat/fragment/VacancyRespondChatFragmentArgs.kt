/*
 * Holds the chat screen's one required navigation argument and converts it to and from a Bundle
 * under the "response_id" key.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyRespondChatFragmentArgs(
    val responseId: Int
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads, so a round trip keeps the id.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("response_id", this.responseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyRespondChatFragmentArgs {
            bundle.classLoader = VacancyRespondChatFragmentArgs::class.java.classLoader
            val __responseId : Int
            // The argument has no default, so a bundle without the key is rejected instead of
            // yielding 0.
            if (bundle.containsKey("response_id")) {
                __responseId = bundle.getInt("response_id")
            } else {
                throw IllegalArgumentException("Required argument \"response_id\" is missing and does not have an android:defaultValue")
            }
            return VacancyRespondChatFragmentArgs(__responseId)
        }
    }
}
