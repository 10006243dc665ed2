/*
 * Calls Block again with the same title and content, passing changed with its lowest bit set
 * through ConfirmationMapper.updateChangedFlags, so 4 becomes 5.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import confirmation.ConfirmationMapper

internal fun titledBlockUpdate(
    title: String,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int,
) {
    Block(title, content, composer, ConfirmationMapper.updateChangedFlags(changed or 1))
}
