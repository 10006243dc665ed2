package app.ui.units

import kotlin.math.roundToInt

/** Turns a width measured in dp (screen pixels over density) into the whole dp an ad size takes. */
object DpConverter {
    fun convert(dp: Float): Int = dp.roundToInt()
}
