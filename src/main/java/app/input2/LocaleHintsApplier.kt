/*
 * Copies a TextLocaleList into an EditorInfo's hintLocales, used through a single shared companion
 * instance.
 */
package app.input2

import android.os.LocaleList
import android.view.inputmethod.EditorInfo
import intl.TextLocaleList
import java.util.Locale

internal class LocaleHintsApplier {

    fun setHintLocales(
        info: EditorInfo,
        hint: TextLocaleList,
    ) {
        // A list equal to TextLocaleList.Empty clears the hints with null rather than setting an
        // empty LocaleList.
        if (hint == TextLocaleList.Empty) {
            info.hintLocales = null
        } else {
            val hintLocalesArray: Array<Locale> = hint
                .map { it.locale }
                .toTypedArray()
            info.hintLocales = LocaleList(*hintLocalesArray)
        }
    }

    internal companion object {
        val instance: LocaleHintsApplier = LocaleHintsApplier()
    }

}
