/*
 * A composable success screen that shows content built from the two strings and the callback
 * inside a CloseButtonContainer, whose close action is that same callback. It compares its three
 * arguments with the previous composition and skips the body when none changed, then registers
 * itself to be rerun with the same arguments on recomposition.
 */
package ru.melrivel.app2.features.professional.areas.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import lambdas.ComposableLambdas;

import ru.melrivel.app2.components.ui.compose.composables.CloseButtonContainerKt;

public final class ProfessionalAreasSuccessFragmentKt {
    public static final void ProfessionalAreasSuccessScreen(final String str, final String str2, final Function0 function0, Composer composer, final int i11) {
        int i12;
        Composer composerImplStartRestartGroup = composer.startRestartGroup(998516669);
        if ((i11 & 14) == 0) {
            // If the caller passed no flags for str, the composer compares it: 4 means changed, 2
            // unchanged; 32/16 and 256/128 play the same role for str2 and function0 below.
            i12 = (composerImplStartRestartGroup.changed(str) ? 4 : 2) | i11;
        } else {
            i12 = i11;
        }
        if ((i11 & 112) == 0) {
            i12 |= composerImplStartRestartGroup.changed(str2) ? 32 : 16;
        }
        if ((i11 & 896) == 0) {
            i12 |= composerImplStartRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        // 146 is 2+16+128, the unchanged code for all three arguments, so the body runs unless
        // every argument is unchanged and the composer is skipping.
        if ((i12 & 731) != 146 || !composerImplStartRestartGroup.getSkipping()) {
            // Shifting by 6 moves function0's flag (128 or 256) to 2 or 4, the first argument slot
            // of CloseButtonContainer, where function0 is passed.
            CloseButtonContainerKt.CloseButtonContainer(function0, PaddingKt.e(Modifier.Companion, 16, 0.0f, 2), ComposableLambdas.composableLambda(-886712569, composerImplStartRestartGroup, new ProfessionalAreasSuccessFragmentKt$ProfessionalAreasSuccessScreen$1(function0, str, str2)), composerImplStartRestartGroup, ((i12 >> 6) & 14) | 432);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ProfessionalAreasSuccessFragmentKt$ProfessionalAreasSuccessScreen$2(i11, function0, str, str2));
        }
    }
}
