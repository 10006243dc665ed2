/*
 * Decides whether a loaded typeface needs synthetic bold or italic, and returns it unchanged for
 * non-Typeface input or when neither applies. Before API 28 it derives the new typeface with
 * Typeface.create and style flags. From API 28 it uses TypefaceFactory with an explicit weight and
 * italic flag.
 */
package app.text.font

import android.graphics.Typeface
import android.os.Build

object TypefaceAdapter {

    // Applies fake bold/italic to the typeface when the font itself lacks the requested weight or style.
    @JvmStatic
    fun synthesizeTypeface(
        synthesis: Int,
        typeface: Any?,
        font: Font,
        requestedWeight: FontWeight,
        requestedStyle: Int
    ): Any? {
        if (typeface !is Typeface) {
            return typeface
        }
        var styleFlags = 1
        val synthesizeWeight: Boolean
        // Weight is synthesized only when synthesis is 1 or 2, the weights differ, the request is
        // at least 600 and the font is below 600. A 400 font asked for 700 qualifies, while a 300
        // font asked for 500 does not.
        if ((FontSynthesis.isSame(synthesis, 1) || FontSynthesis.isSame(synthesis, 2)) && font.weight != requestedWeight) {
            val semiBold = FontWeight.W600
            synthesizeWeight = requestedWeight >= semiBold && font.weight.weight.compareTo(semiBold.weight) < 0
        } else {
            synthesizeWeight = false
        }
        // Style synthesis needs synthesis 1 or 3 and a requested style different from the font's.
        val synthesizeStyle = (FontSynthesis.isSame(synthesis, 1) || FontSynthesis.isSame(synthesis, 3)) &&
                !FontStyle.isSame(requestedStyle, font.style)
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface
        }
        val result: Typeface
        // styleFlags uses Typeface constants: it stays 1 (BOLD) for weight alone, becomes 3
        // (BOLD_ITALIC) for both, and becomes 2 (ITALIC) for italic alone. It is 0 (NORMAL) when
        // the requested style is not 1.
        if (Build.VERSION.SDK_INT < 28) {
            val italic = synthesizeStyle && FontStyle.isSame(requestedStyle, 1)
            if (italic && synthesizeWeight) {
                styleFlags = 3
            } else if (!synthesizeWeight) {
                styleFlags = if (italic) 2 else 0
            }
            result = Typeface.create(typeface, styleFlags)
        } else {
            // Any aspect not being synthesized keeps the font's own weight or style.
            val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
            val italic = if (synthesizeStyle) FontStyle.isSame(requestedStyle, 1) else FontStyle.isSame(font.style, 1)
            result = TypefaceFactory.create(typeface, weight, italic)
        }
        return result
    }
}
