/*
 * Two composables for the professional-industry screen. ProfessionalIndustryScreen takes the
 * current state from its view model, places content in a TitledContainer whose title comes from a
 * string resource, and hands the state and view model to a content lambda. ProfessionalAreasList
 * renders two lists and a callback inside a LazyColumn sized through columnScope.fill. Both open a
 * restart group and, on closing it, register a lambda that reruns the function with the same
 * arguments when Compose recomposes it.
 */
package ru.melrivel.app2.features.professional.areas.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import industrystate.ProfessionalIndustryState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambdas;

import resources.StringResources;

import ru.melrivel.app2.components.ui.compose.composables.TitledContainerKt;
import ru.melrivel.app2.features.professional.areas.presentation.industry.ProfessionalIndustryViewModelImpl;

import scopes.ContainerScope;

public final class ProfessionalIndustryFragmentKt {
    public static final void ProfessionalAreasList(final ContainerScope columnScope, final List list, final List list2, final Function1 function1, Composer composer, final int i11) {
        Composer composerImplStartRestartGroup = composer.startRestartGroup(1877599262);
        // No argument is compared here and there is no skip branch, so the list body runs each
        // time this function is called; the content lambda receives list2 and function1 before
        // list, an order that differs from the parameters.
        LazyDslKt.LazyColumn(columnScope.fill(Modifier.Companion, true), null, null, false, null, null, null, false, new ProfessionalIndustryFragmentKt$ProfessionalAreasList$1(list2, function1, list), composerImplStartRestartGroup, 0, 254);
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The original i11 is passed back unchanged, so a rerun sees the same caller flags as
            // the first call.
            scopeUpdateScopeEndRestartGroup.updateScope(new ProfessionalIndustryFragmentKt$ProfessionalAreasList$2(columnScope, list, list2, function1, i11));
        }
    }

    public static final void ProfessionalIndustryScreen(final ProfessionalIndustryViewModelImpl professionalIndustryViewModelImpl, final Function0 function0, Composer composer, final int i11) {
        int i12;
        Composer composerImplStartRestartGroup = composer.startRestartGroup(1798086480);
        if ((i11 & 14) == 0) {
            // If bits 0-3 of i11 are zero, the composer compares the view model itself, recording
            // 4 when it changed and 2 when not; 32/16 below do the same for function0.
            i12 = (composerImplStartRestartGroup.changed(professionalIndustryViewModelImpl) ? 4 : 2) | i11;
        } else {
            i12 = i11;
        }
        if ((i11 & 112) == 0) {
            i12 |= composerImplStartRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // 18 is 2+16, the unchanged code for both arguments, so the body is skipped only when both
        // compare unchanged and the composer is skipping.
        if ((i12 & 91) != 18 || !composerImplStartRestartGroup.getSkipping()) {
            // The state value is taken here, during composition, and captured by the content
            // lambda together with the view model.
            ProfessionalIndustryState value = (ProfessionalIndustryState) n_2.a(professionalIndustryViewModelImpl.state, composerImplStartRestartGroup, 8).getValue();
            // Shifting by 3 moves function0's flag (16 or 32) to 2 or 4, the first argument slot
            // of TitledContainer, where function0 is passed; 3120 is ORed in as a fixed part.
            TitledContainerKt.TitledContainer(function0, PaddingKt.e(Modifier.Companion, 16, 0.0f, 2), StringResources.stringResource(2132018557, composerImplStartRestartGroup), ComposableLambdas.composableLambda(1527346918, composerImplStartRestartGroup, new ProfessionalIndustryFragmentKt$ProfessionalIndustryScreen$1(value, professionalIndustryViewModelImpl)), composerImplStartRestartGroup, (i12 >> 3 & 14) | 3120);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The rerun lambda captures the same view model and callback, so recomposition uses
            // the arguments of this call.
            scopeUpdateScopeEndRestartGroup.updateScope(new ProfessionalIndustryFragmentKt$ProfessionalIndustryScreen$2(professionalIndustryViewModelImpl, function0, i11));
        }
    }
}
