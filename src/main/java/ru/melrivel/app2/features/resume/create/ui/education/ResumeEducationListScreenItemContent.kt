/*
 * Renders one education row as a list item lambda. It reuses a remembered click callback that
 * calls onItemEdit with the row's index, then draws ResumeEducationItemCard with that callback.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.education.DataEducation

internal class ResumeEducationListScreenItemContent(
    private val onItemEdit: (Int) -> Unit,
) : Function4<DataEducation, Int, Composer, Int, Unit> {

    override operator fun invoke(dataEducation: DataEducation, i: Int, composer: Composer, changed: Int) {
        composer.M(-281482052)
        val itemEditChanged = composer.L(onItemEdit)
        // The remembered click callback is recreated when the index or the callback changes
        val invalid = (changed and 112 xor 48 > 32 && composer.d(i) || changed and 48 == 32) or
            itemEditChanged
        var onClick = composer.w()
        // If the value read back is Composer.Empty, nothing is stored yet, so a callback is built
        // and stored even when invalid is false.
        if (invalid || onClick === Composer.Empty) {
            // The index is captured, so the item at index 3 calls onItemEdit(3) until the callback
            // is rebuilt.
            onClick = { onItemEdit(i) }
            composer.q(onClick)
        }
        composer.G()
        ResumeEducationItemCard(
            education = dataEducation,
            onClick = onClick as Function0<Unit>,
            composer = composer,
            changed = 8
        )
    }
}
