/*
 * Describes a font from an Android resource id with its weight, style, variation settings and
 * loading strategy, with equality over all five fields. hashCode folds them through
 * NavArgsHelper.hashStep, and toString prints every field except variationSettings.
 */
package app.text.font

import app.mapping.AnalyticsTracker

class ResourceFont(
    val resId: Int,
    override val weight: FontWeight,
    override val style: Int,
    val variationSettings: FontList,
    override val loadingStrategy: Int
) : Font {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (!FontStyle.isSame(style, other.style)) return false
        if (variationSettings != other.variationSettings) return false
        if (!AnalyticsTracker.isSame(loadingStrategy, other.loadingStrategy)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds resId and weight first, then style and loadingStrategy, and adds the settings hash
        // last without a further multiply. For example, resId 1, weight 400, style 0 and strategy
        // 0 give 12839921 plus that hash.
        var result = (resId * 31 + weight.weight) * 31
        result = NavArgsHelper.hashStep(style, result, 31)
        result = NavArgsHelper.hashStep(loadingStrategy, result, 31)
        return variationSettings.settings.hashCode() + result
    }


    override fun toString(): String {
        return "ResourceFont(" +
                "resId=$resId, " +
                "weight=$weight, " +
                "style=${FontStyle.describe(style)}, " +
                "loadingStrategy=${AnalyticsTracker.describe(loadingStrategy)})"
    }
}
