/*
 * Carries the single response_id argument for this activity, converting it to and from a Bundle
 * under the key "response_id".
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class RespondChatActivityArgs(
    val responseId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("response_id", this.responseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RespondChatActivityArgs {
            bundle.setClassLoader(RespondChatActivityArgs::class.java.classLoader)
            val __responseId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // pass silently; a missing key throws IllegalArgumentException instead.
            if (bundle.containsKey("response_id")) {
                __responseId = bundle.getInt("response_id")
            } else {
                throw IllegalArgumentException("Required argument \"response_id\" is missing and does not have an android:defaultValue")
            }
            return RespondChatActivityArgs(__responseId)
        }
    }
}
