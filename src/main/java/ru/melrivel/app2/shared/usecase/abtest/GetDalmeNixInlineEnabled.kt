/*
 * Returns true only when the inlineRating A/B setting equals APP_RATER_INLINE_TARGET; every other
 * variant yields false.
 */
package ru.melrivel.app2.shared.usecase.abtest

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.InlineRating

class GetDalmeNixInlineEnabled(
    private val abTestSetting: AbTestSetting
) {
    operator fun invoke() = (abTestSetting.inlineRating == InlineRating.APP_RATER_INLINE_TARGET)
}
