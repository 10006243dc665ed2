/*
 * Builds the industry screen body inside a content scope. It shows a search field, then a header
 * row with the available-areas count and an optional reset action, then either the areas list or a
 * placeholder text, and ends with a spacer. Display data comes from state, and user actions flow
 * back through viewModel's onInputChanged, onClearClicked and onIndustrySelected. The scope's
 * dirty flags decide whether the whole body is skipped.
 */
package ru.melrivel.app2.features.professional.areas.ui

import alignment.Alignments
import app.analytics.AnalyticsTracker
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.b_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import applier.ApplierChecks
import composition.NodeUpdates
import industry.ProfessionalIndustryState
import layoutscope.ContentScope
import layoutscope.WeightModifiers
import nodes.KeyHashUpdates
import provider.LocaleProvider
import ru.melrivel.app2.components.ui.compose.composables.MelrivelBlueTextField
import ru.melrivel.app2.features.professional.areas.presentation.industry.ProfessionalIndustryViewModelImpl
import utils.CloseableUtilsKt

/**
 * Captures the screen state and view model. The content scope arrives with each call.
 */
private class ProfessionalIndustryScreenContent(
    private val state: ProfessionalIndustryState,
    private val viewModel: ProfessionalIndustryViewModelImpl,
): (ContentScope, b_2, Int) -> Unit {

    override fun invoke(it: ContentScope, composer: b_2, changed: Int) {
        // Only bits 0xe carry scope information. If the caller left them clear, composer.L(it)
        // sets 4 when true or 2 when false.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.L(it)) 4 else 2) else changed
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((dirty and 0x5b) == 18 && composer.j()) {
            // Skipping needs dirty and 0x5b to equal 18: bits 2 and 16 set, bits 1, 8 and 64
            // clear. Example: changed 0 with L false gives dirty 2, so the body is drawn. Changed
            // 16 with L false gives 18, which can skip.
            composer.F()
        } else {
            // The field shows state.searchText, and its change callback is viewModel's
            // onInputChanged.
            MelrivelBlueTextField(
                state.searchText,
                viewModel::onInputChanged,
                null,
                false,
                false,
                CloseableUtilsKt.resolveString(R.string.professional_professional_industry_screen_search_hint, composer),
                null, null, null, null, null, null, false, null, null, null, false, 0, 0, null,
                composer,
                0,
                0
            )
            val modifier = c_2.a_2.a
            AnalyticsTracker.spacer(composer, m_2.b(modifier, 28f))

            // rowHeight 40f is used again for the reset text's clickable modifier, and horizontal
            // 16f is used again for the placeholder padding.
            val rowHeight = 40f
            val minHeight = m_2.c(modifier, rowHeight, Float.NaN)
            val horizontal = 16f
            val padded = PaddingKt.e(minHeight, horizontal, 0.0f, 2)
            val rowPolicy = k_2.b(
                androidx.compose.foundation.layout.a_2.a,
                Alignments.Defaults.centerVertically,
                composer,
                48
            )

            // Emit the header row layout node
            val compositeKeyHash = composer.H()
            val localMap = composer.o()
            val materialized = ComposedModifierKt.c(composer, padded)
            val constructor = ComposeUiNode.Companion.b
            if (composer.k() == null) {
                ApplierChecks.invalidApplier()
            }
            // composer.C() opens the header row node, which composer.r() closes after the reset
            // block. The key-hash check and setters follow the same sequence as a list row.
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

            val areas = state.areas
            // The count string takes areas.size as its single format argument. With five areas,
            // the argument is 5.
            TextKt.b(
                CloseableUtilsKt.resolveFormattedString(
                    R.string.professional_professional_industry_screen_available_areas_count,
                    arrayOf<Any?>(areas.size),
                    composer
                ),
                WeightModifiers.fill(),
                LocaleProvider.colors(composer).textColor,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                LocaleProvider.typography(composer).headerStyle,
                composer,
                0,
                0,
                65528
            )

            // Group around the optional reset action, closed by the composer.G() right after the
            // if.
            composer.M(-1449401500)
            // The reset action depends on state.areas, while the list below depends on
            // state.selectedAreas, so either can appear without the other.
            if (areas.isNotEmpty()) {
                AnalyticsTracker.spacer(composer, m_2.j(modifier, 8f))

                TextKt.b(
                    CloseableUtilsKt.resolveString(R.string.professional_professional_industry_screen_selected_areas_reset, composer),
                    m_2.k(
                        ClickableKt.c(m_2.c(modifier, rowHeight, Float.NaN), false, null, viewModel::onClearClicked, 7)
                    ),
                    LocaleProvider.colors(composer).blue,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    LocaleProvider.typography(composer).actionStyle,
                    composer,
                    0,
                    0,
                    65528
                )
            }
            composer.G()
            composer.r()

            if (state.selectedAreas.isNotEmpty()) {
                composer.M(-290820156)
                // state.areas fills the rows and state.selectedAreas becomes allAreas, so each
                // badge counts the selected areas that share the row's key. The flags keep dirty's
                // scope bits and add 0x240, so dirty 4 gives 0x244.
                ProfessionalAreasList(
                    it,
                    state.areas,
                    state.selectedAreas,
                    viewModel::onIndustrySelected,
                    composer,
                    (dirty and 0xe) or 0x240
                )
                composer.G()
            } else {
                // Each branch opens a group with its own key, so the list and the placeholder sit
                // in separately keyed groups.
                composer.M(-290813840)
                TextKt.b(
                    CloseableUtilsKt.resolveString(R.string.professional_professional_industry_screen_no_selected_areas, composer),
                    PaddingKt.d(m_2.a, horizontal, 12f),
                    LocaleProvider.colors(composer).textColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    LocaleProvider.typography(composer).b1Regular,
                    composer,
                    48,
                    0,
                    65528
                )
                composer.G()
            }

            // A 12f spacer follows either branch and ends the body.
            AnalyticsTracker.spacer(composer, m_2.b(modifier, 12f))
        }

    }

}
