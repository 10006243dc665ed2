/*
 * Draws a bottom sheet whose title and description text are chosen by the
 * SuccessCreateResumeDialogType subtype. SuccessDialogScreen hands onDismiss and a content lambda
 * built from type and onAction to BottomSheetDialogContainer. TitleRow and DescriptionRow each map
 * the type to one resource id and draw that text in a theme typography style. Every composable
 * runs the same skip test and ends by storing an object holding its arguments and the caller's
 * changed value.
 */
package ru.melrivel.app2.shared.resume.ui.success;

import app.dispatch.SalariesCacheKey;

import G1.g_2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import theme.Typography;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import o0.c0_2;

import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig;
import ru.melrivel.app2.components.ui.compose.theme.ThemeKt;
import ru.melrivel.app2.components.ui.dialogs.composable.BottomSheetDialogContainerKt;
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType;

public final class SuccessCreateResumeBottomSheetDialogKt {
    public static final void DescriptionRow(SuccessCreateResumeDialogType type, Composer parentComposer, int changed) {
        ComposerImpl composer = parentComposer.i(-685757290);
        // With one argument the mask is 11 and the target is 2. The body is skipped only when
        // type's bits come out as 2, so a check result of 4 (4 & 11 = 0) always draws.
        if ((((changed & 14) == 0 ? (composer.L(type) ? 4 : 2) | changed : changed) & 11) == 2 && composer.j()) {
            composer.F();
        } else {
            int descriptionRes;
            // Unlike TitleRow, every subtype must be named here. AddInformation gets one id,
            // WithResponse and SuggestAutoresponse share another, and any other value, null
            // included, throws NoWhenBranchMatchedException.
            if (type instanceof SuccessCreateResumeDialogType.AddInformation) {
                descriptionRes = 2132018363;
            } else {
                if (!(type instanceof SuccessCreateResumeDialogType.WithResponse) && !(type instanceof SuccessCreateResumeDialogType.SuggestAutoresponse)) {
                    throw new NoWhenBranchMatchedException();
                }
                descriptionRes = 2132018780;
            }
            String description = SalariesCacheKey.loadString(androidx.compose.ui.c_2.a_2.a, 8, composer, descriptionRes, composer);
            composer.M(1117984408);
            Typography typography = (Typography) composer.z(ThemeKt.LocalTypography);
            composer.V(false);
            // This is the same text call as TitleRow apart from the string and the b1Regular
            // style.
            TextKt.b(description, null, 0L, 0L, null, null, null, 0L, null, new g_2(3), 0L, 0, false, 0, 0, null, typography.b1Regular, composer, 0, 0, 65022);
        }
        c0_2 scope = composer.X();
        if (scope == null) {
            return;
        }
        scope.d = new SuccessCreateResumeBottomSheetDialogKt$DescriptionRow$1(type, changed);
    }

    public static final void TitleRow(SuccessCreateResumeDialogType type, Composer parentComposer, int changed) {
        ComposerImpl composer = parentComposer.i(-1471214278);
        if ((((changed & 14) == 0 ? (composer.L(type) ? 4 : 2) | changed : changed) & 11) == 2 && composer.j()) {
            composer.F();
        } else {
            // Only WithResponse gets its own title id. AddInformation, SuggestAutoresponse and
            // null all fall to the other id, so no case throws here.
            String title = z7.b_2.A(type instanceof SuccessCreateResumeDialogType.WithResponse ? 2132018367 : 2132018364, composer);
            composer.M(1117984408);
            Typography typography = (Typography) composer.z(ThemeKt.LocalTypography);
            composer.V(false);
            TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, new g_2(3), 0L, 0, false, 0, 0, null, typography.headline, composer, 0, 0, 65022);
        }
        c0_2 scope = composer.X();
        if (scope == null) {
            return;
        }
        scope.d = new SuccessCreateResumeBottomSheetDialogKt$TitleRow$1(type, changed);
    }

    public static final void SuccessDialogScreen(SuccessCreateResumeDialogType type, Function0 onAction, Function0 onDismiss, Composer parentComposer, int changed) {
        ComposerImpl composer = parentComposer.i(-1842651829);
        // Compose change flags: recomposition is skipped when no argument has changed.
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.L(type) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.y(onAction) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.y(onDismiss) ? 256 : 128;
        }
        // Three arguments widen the test to mask 731 and target 146, which is 2 + 16 + 128. The
        // body is skipped only if every argument's bits come out at their lower value.
        if ((dirty & 731) == 146 && composer.j()) {
            composer.F();
        } else {
            // onDismiss is the container's second argument, so its bits move from 128/256 down
            // three places to 16/32 inside mask 112; for example, 256 >> 3 = 32. The constant 384
            // fills the third slot's bits, the slot of the content lambda.
            BottomSheetDialogContainerKt.BottomSheetDialogContainer(new ToolbarConfig.DialogToolbarConfig(0), onDismiss, z0.a_2.c(1676884319, composer, new SuccessCreateResumeBottomSheetDialogKt$SuccessDialogScreen$1(type, onAction)), composer, ((dirty >> 3) & 112) | 384);
        }
        c0_2 scope = composer.X();
        if (scope == null) {
            return;
        }
        scope.d = new SuccessCreateResumeBottomSheetDialogKt$SuccessDialogScreen$2(type, onAction, onDismiss, changed);
    }
}
