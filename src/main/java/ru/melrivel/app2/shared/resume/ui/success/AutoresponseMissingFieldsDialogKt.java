/*
 * Renders an alert bottom sheet with the error image, a message built from fieldsMissing, and a
 * single button whose action is onClick.
 */
package ru.melrivel.app2.shared.resume.ui.success;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.alert.AlertDialogButtonData;

import kotlin.jvm.functions.Function0;

import o0.c0_2;

import ru.melrivel.app2.components.ui.dialogs.composable.AlertBottomSheetDialogScreenKt;
import ru.melrivel.app2.components.ui.dialogs.composable.DialogImage;

public final class AutoresponseMissingFieldsDialogKt {
    public static final void DialogScreen(String fieldsMissing, Function0 onClick, Composer parentComposer, int changed) {
        ComposerImpl composer = parentComposer.i(-1285299008);
        // Compose change flags: recomposition is skipped when no argument has changed.
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.L(fieldsMissing) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.y(onClick) ? 32 : 16;
        }
        // Only the pair 2 and 16 can skip: 2|16 is 18 and 18 & 91 is 18, while 4|16 gives 16, 2|32
        // gives 2 and 4|32 gives 0. So any 4 or 32 sends control to the else branch, and 18 skips
        // only when composer.j() also returns true.
        if ((dirty & 91) == 18 && composer.j()) {
            composer.F();
        } else {
            AlertBottomSheetDialogScreenKt.AlertBottomSheetDialogScreen(DialogImage.Error.INSTANCE, z7.b_2.A(2132018341, composer), z7.b_2.B(2132018340, new Object[]{fieldsMissing}, composer), new AlertDialogButtonData(z7.b_2.A(2132017812, composer), onClick), null, null, composer, 0, 48);
        }
        c0_2 scope = composer.X();
        if (scope == null) {
            return;
        }
        // The stored object keeps the caller's original changed value, not the computed dirty
        // flags.
        scope.d = new AutoresponseMissingFieldsDialogKt$DialogScreen$1(fieldsMissing, onClick, changed);
    }
}
