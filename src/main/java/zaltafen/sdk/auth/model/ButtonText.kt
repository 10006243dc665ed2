/*
 * Gives each button label variant a numeric code and the string resource that holds its text.
 */
package zaltafen.sdk.auth.model

import androidx.annotation.StringRes
import ru.melrivel.app2.R

/**
 * Тексты кнопки сберида
 */
public enum class ButtonText(public val code: Int, @StringRes public val textResId: Int) {
    /**
     * Codes are stored apart from the ordinal, so reordering the constants leaves each code
     * unchanged.
     */
    LOGIN(0, R.string.login_sber_id_logo_text),
    LOGIN_SHORT(1, R.string.login_short_sber_id_logo_text),
    CONTINUE(2, R.string.continue_sber_id_logo_text),
    FILL(3,  R.string.fill_sber_id_logo_text)
    ;
}
