/*
 * Composes a box aligned to the bottom centre of its box scope and painted with a vertical
 * gradient from transparent to the theme's surface colour. It follows the Compose restart pattern:
 * the body is skipped when the changed flags allow it, and a restart block holding those flags is
 * set on the returned scope.
 */
package ru.melrivel.app2.shared.core.ui.composable.ext;

import geometry.Offsets;

import graphics.ColorValue;
import graphics.GradientBrush;

import align.Alignments;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.c_2;

import java.util.List;

import recompose.RestartScope;

import ru.melrivel.app2.components.ui.compose.theme.ThemeKt;

import theme.ColorScheme;

import collections.ListUtils;

public final class GradientExtKt {
    public static final void FloorGradient(int changed, b_2 composer) {
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        c_2 group = composer.i(-900528001);
        // skip drawing when nothing changed since the last composition
        if ((((changed & 0xe) == 0 ? (group.L(boxScope) ? 4 : 2) | changed : changed) & 0xb) == 2 && group.j()) {
            group.F();
        } else {
            ColorValue startColor = new ColorValue(ColorValue.TRANSPARENT);
            group.M(-136508357);
            ColorScheme colors = (ColorScheme) group.z(ThemeKt.LocalColorsV2);
            group.V(false);
            List colorStops = ListUtils.listOf(startColor, new ColorValue(colors.surface.value));
            // Start (0, 0) and end (0, infinity) make the colours run straight down, transparent
            // at the top and the surface colour at the far end.
            GradientBrush brush = new GradientBrush(colorStops, Offsets.of(0.0f, 0.0f), Offsets.of(0.0f, Float.POSITIVE_INFINITY), 0);
            BoxKt.a(androidx.compose.foundation.a_2.a(m_2.b(boxScope.a(Alignments.Defaults.bottomCenter).n(m_2.a), 16), brush), group, 0);
        }
        RestartScope scope = group.X();
        if (scope != null) {
            // The block keeps the original changed flags, so a later run of this function receives
            // the same input.
            scope.restartBlock = new GradientExtKt$FloorGradient$1(changed);
        }
    }
}
