/*
 * Font family that holds no state. All instances are equal and hash by class, and toString always
 * reports a null typeface.
 */
package app.text.font

class LoadedFontFamily : androidx.compose.ui.text.font.d_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=null)"
    }
}
