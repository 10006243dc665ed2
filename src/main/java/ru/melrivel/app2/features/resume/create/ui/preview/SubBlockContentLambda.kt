/*
 * Captures the text, the content lambda and the change flags of a SubBlock call, so the same call
 * can be replayed later with identical inputs.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import confirmation.ConfirmationMapper

// Re-runs SubBlock with the captured arguments when its scope recomposes.
internal class SubBlockContentLambda(
    private val text: String,
    private val content: ComposableLambda,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // The flags passed in are ignored; the captured flags, with the lowest bit set, go through
        // ConfirmationMapper.updateChangedFlags instead.
        SubBlock(text, content, composer, ConfirmationMapper.updateChangedFlags(changed or 0b0000_0001))
    }
}
