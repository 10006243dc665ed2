/*
 * Fills a lazy list with one clickable row per area, holding the specialization title, an optional
 * blue badge that counts matching entries in allAreas, and a grey right arrow. Each row computes
 * dirty bits from its scope and index, then either skips or builds its row node by hand. A click
 * hands the row's area to onAreaClick. Every group and node a row opens is closed before the item
 * lambda returns.
 */
package ru.melrivel.app2.features.professional.areas.ui

import alignment.Alignments
import app.analytics.AnalyticsTracker
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.TextKt
import androidx.compose.material3.e_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import applier.ApplierChecks
import composition.NodeUpdates
import fonts.Weights
import layoutscope.WeightModifiers
import lazylist.ItemScope
import lazylist.ListScope
import app.resume.area.ProfessionalArea
import nodes.KeyHashUpdates
import resources.PainterResources
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import shapes.CornerShapes
import theme.AppTypography
import theme.ThemeColors
import units.TextUnitFactory

/**
 * Captures the shown areas, the click handler and the comparison list. Invoking it on a ListScope
 * registers one item for each entry of areas.
 */
private class ProfessionalAreasListContent(
    private val areas: List<ProfessionalArea>,
    private val onAreaClick: (ProfessionalArea) -> Unit,
    private val allAreas: List<ProfessionalArea>,
) : (ListScope) -> Unit {

    override fun invoke(it: ListScope) {

        val itemContent: (ItemScope, Int, b_2, Int) -> Unit = { scope, index, composer, changed ->
            var dirty = changed
            if ((changed and 6) == 0) {
                // When bits 0x6 of changed are clear, composer.L(scope) decides them: true gives 4
                // and false gives 2. Otherwise the caller's bits are kept.
                dirty = (if (composer.L(scope)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                // Index bits work the same way in 0x30: 32 if composer.d(index) is true, else 16.
                // Example: changed 0x80 with L and d both false gives dirty 146, which passes the
                // skip test. With changed 0, dirty is 18 and the row is emitted.
                dirty = dirty or (if (composer.d(index)) 32 else 16)
            }
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((dirty and 0x93) == 146 && composer.j()) {
                composer.F()
            } else {
                val area = areas[index]

                // Opens the row's group, which is closed by the final composer.G() after the arrow
                // icon. Any new branch must keep this pairing.
                composer.M(-633569791)
                val modifier = c_2.a_2.a
                // The click lambda captures this row's area, so each row reports its own entry to
                // onAreaClick.
                val clickable = ClickableKt.c(modifier, false, null, { onAreaClick(area) }, 7)
                val spacing = 12f
                val padded = PaddingKt.d(clickable, 16f, spacing)
                val rowPolicy = k_2.b(
                    androidx.compose.foundation.layout.a_2.a,
                    Alignments.Defaults.centerVertically,
                    composer,
                    48
                )

                // Emit the row layout node
                val compositeKeyHash = composer.H()
                val localMap = composer.o()
                val materialized = ComposedModifierKt.c(composer, padded)
                val constructor = ComposeUiNode.Companion.b
                if (composer.k() == null) {
                    ApplierChecks.invalidApplier()
                }
                // composer.C() opens the row node, and composer.r() closes it after the arrow
                // icon. The title, badge and arrow are all emitted between these two calls.
                composer.C()
                if (composer.g()) {
                    composer.l(constructor)
                } else {
                    composer.p()
                }
                NodeUpdates.set(ComposeUiNode.Companion.g, composer, rowPolicy)
                NodeUpdates.set(ComposeUiNode.Companion.f, composer, localMap)
                val setCompositeKeyHash = ComposeUiNode.Companion.j
                if (composer.g() || composer.w() != compositeKeyHash) {
                    KeyHashUpdates.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                NodeUpdates.set(ComposeUiNode.Companion.d, composer, materialized)

                val title = area.specialization.title
                val weighted = WeightModifiers.fill()
                composer.M(1117984408)
                val typography = composer.z(LocalTypography) as AppTypography
                composer.G()
                TextKt.b(
                    title, weighted, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.b1Regular, composer, 0, 0, 65532
                )
                AnalyticsTracker.spacer(composer, m_2.j(modifier, spacing))

                // Count areas whose normalized specialization key matches this area's key
                val matchingAreasCount = allAreas.filter {
                    // Both sides pass each key twice through kotlin.text.b_2.a0. A null key stays
                    // null, so a row with a null key counts every allAreas entry whose key is also
                    // null.
                    it.specialization.key
                        ?.let { sKey -> kotlin.text.b_2.a0(sKey, sKey) }
                        ?.let { sKey -> kotlin.text.b_2.a0(sKey, sKey) } ==
                        area.specialization.key
                            ?.let { sKey -> kotlin.text.b_2.a0(sKey, sKey) }
                            ?.let { sKey -> kotlin.text.b_2.a0(sKey, sKey) }
                }.size

                // Group around the optional badge. It is closed by the composer.G() after the if,
                // so the group exists whether or not the badge is drawn.
                composer.M(276296553)
                // Example: three matching entries in allAreas give the badge text "3". With none,
                // only the title and arrow are shown.
                if (matchingAreasCount > 0) {
                    val count = "${matchingAreasCount}"
                    val sized = m_2.g(modifier, 20f)
                    composer.M(2028415127)
                    val colorsLocal = LocalColors
                    val colors = composer.z(colorsLocal) as ThemeColors
                    composer.G()
                    val badgeModifier = m_2.l(
                        androidx.compose.foundation.a_2.b(sized, colors.blue, CornerShapes.rounded),
                        null,
                        3
                    )
                    val fontSize = TextUnitFactory.sp(11)
                    val fontWeight = Weights.badgeWeight
                    val lineHeight = TextUnitFactory.sp(12)
                    composer.M(2028415127)
                    val badgeColors = composer.z(colorsLocal) as ThemeColors
                    composer.G()
                    TextKt.b(
                        count, badgeModifier, badgeColors.white, fontSize, null, fontWeight, null, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130000
                    )
                    AnalyticsTracker.spacer(composer, m_2.j(modifier, 8f))
                }
                composer.G()
                // End area count badge

                e_2.a(
                    PainterResources.load(R.drawable.ic_right_arrow_grey, composer, 0),
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
                // Ends the row node opened by composer.C(). The next composer.G() then closes the
                // item group.
                composer.r()
                composer.G()
            }
        }

        // Registers areas.size items. itemContent runs once for each index inside
        // ComposableLambdaImpl, using the fixed key -632812321.
        it.items(
            areas.size,
            { index: Int ->
                areas[index]
                null
            },
            ComposableLambdaImpl(-632812321, itemContent, true)
        )

    }

}
