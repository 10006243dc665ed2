/*
 * Composable success screen that places content built from the title, subtitle and close action
 * inside a CloseButtonContainer, which also gets onCloseClick.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui;

import androidx.compose.foundation.layout.PaddingKt;

import o0.c0_2;

import ru.melrivel.app2.components.ui.compose.composables.CloseButtonContainerKt;

public final class OfferBranchesSuccessFragmentKt {
    public static final void OfferBranchesSuccessScreen(String titleVm, String subtitleVm, Kc.a_2 onCloseClick,
            androidx.compose.runtime.b_2 b_, int changed) {
        androidx.compose.runtime.c_2 composer = b_.i(1922789245);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.L(titleVm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.L(subtitleVm) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.y(onCloseClick) ? 256 : 128;
        }
        // The body is skipped only when the masked flags equal 146 and composer.j() returns true.
        // 146 is 2 | 16 | 128, the value when all three checks gave the lower result.
        if ((dirty & 0x2db) == 146 && composer.j()) {
            composer.F();
        } else {
            // dirty >> 6 & 0xe moves onCloseClick's flags from bits 7–9 to bits 1–3, the
            // container's first slot; for example, 0x100 becomes 0x4.
            CloseButtonContainerKt.CloseButtonContainer(onCloseClick,
                    PaddingKt.e(androidx.compose.ui.c_2.a_2.a, 16, 0.0F, 2),
                    z0.a_2.c(25680371, composer,
                    new OfferBranchesSuccessFragmentKt$OfferBranchesSuccessScreen$1(onCloseClick, titleVm, subtitleVm)),
                    composer, dirty >> 6 & 0xe | 0x1b0);
        }
        c0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new OfferBranchesSuccessFragmentKt$OfferBranchesSuccessScreen$2(changed, onCloseClick, titleVm,
                    subtitleVm);
        }
    }
}
