/*
 * Captures the arguments of one TextContent call and replays them each time it is invoked with a
 * composer. The changedFlags argument is ignored in favour of the stored changed value.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import confirmation.ConfirmationMapper
import textui.TextComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val value: Int,
    val changed: Int,
    val modifier: Modifier,
    val text: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // changed or 1 sets the lowest bit before updateChangedFlags, so a stored 4 is passed on
        // as 5.
        val updatedFlags = ConfirmationMapper.updateChangedFlags(changed or 1)
        TextComposables.TextContent(value, updatedFlags, composer, modifier, text)
    }
}
