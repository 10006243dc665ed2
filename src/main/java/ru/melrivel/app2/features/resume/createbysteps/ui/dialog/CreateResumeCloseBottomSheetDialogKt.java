/*
 * Composable bottom sheet for closing resume creation. It shows a success image and a plural
 * message built from the resume count. saveChangeMode picks the title and the first button's
 * label; the first button runs onCancelClick and the second, with a fixed label, runs
 * onConfirmClick.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.dialog;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.c_2;

import app.alert.AlertDialogButtonData;

import i3.f_2;

import java.util.Arrays;

import o0.c0_2;

import ru.melrivel.app2.components.ui.dialogs.composable.AlertBottomSheetDialogScreenKt;
import ru.melrivel.app2.components.ui.dialogs.composable.DialogImage;

public final class CreateResumeCloseBottomSheetDialogKt {
    public static final void CreateResumeCloseScreen(int resumesCount, boolean saveChangeMode, Kc.a_2 onCancelClick,
            Kc.a_2 onConfirmClick, b_2 b_, int changed) {
        c_2 composer = b_.i(702149384);
        int dirty;
        // Each parameter owns a bit field in changed. Only when that field is 0 is composer asked
        // about the value, giving 4 or 2 for resumesCount, 32 or 16 for saveChangeMode, 256 or 128
        // for onCancelClick.
        if ((changed & 0xe) == 0) {
            dirty = (composer.d(resumesCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.a(saveChangeMode) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.y(onCancelClick) ? 256 : 128;
        }
        // The body is skipped only when the masked flags equal 1170 and composer.j() returns true.
        // 1170 is 2 | 16 | 128 | 1024, the value when all four checks gave the lower result.
        if ((((changed & 0x1c00) == 0 ? dirty | (composer.y(onConfirmClick) ? 2048 : 1024) : dirty) & 0x16db) == 1170
                && composer.j()) {
            composer.F();
        } else {
            int titleRes = saveChangeMode ? 2132017616 : 2132017525;
            int confirmRes = saveChangeMode ? 2132017617 : 2132017526;
            DialogImage.Success image = DialogImage.Success.instance;
            // resumesCount picks the plural form and is also its single format argument.
            Object[] formatArgs = {resumesCount};
            AlertBottomSheetDialogScreenKt.AlertBottomSheetDialogScreen(image,
                    f_2.m(composer).getQuantityString(2131886081, resumesCount, Arrays.copyOf(formatArgs, 1)),
                    z7.b_2.A(titleRes, composer), new AlertDialogButtonData(z7.b_2.A(confirmRes, composer), onCancelClick),
                    new AlertDialogButtonData(z7.b_2.A(2132017527, composer), onConfirmClick), null, composer, 0, 32);
        }
        // When composer.X() returns a scope, its field d gets a callback holding the same four
        // arguments and the original changed.
        c0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new CreateResumeCloseBottomSheetDialogKt$CreateResumeCloseScreen$1(resumesCount, saveChangeMode,
                    onCancelClick, onConfirmClick, changed);
        }
    }
}
