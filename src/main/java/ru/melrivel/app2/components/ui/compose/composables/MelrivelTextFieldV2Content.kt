/*
 * Lays out a text field with an optional supporting line below it, all inside one layout node. The
 * field is a BasicTextField whose decoration comes from MelrivelTextFieldV2DecorationBox. Its text
 * style and cursor color are read from LocalTypography and LocalThemeColors. Clicks reach onClick
 * through interactionSource, while interactionSource2 goes to the text field and its decoration.
 */
package ru.melrivel.app2.components.ui.compose.composables

import B1.I_2
import K0.Q_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda
import o0.S_2
import o0.k0_2
import ru.melrivel.app2.components.ui.compose.clickable
import ru.melrivel.app2.components.ui.compose.theme.LocalThemeColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import theme.ThemeColors
import theme.Typography

/**
 * Holds every argument of the text field so that invoke can rebuild the column. Each instance is a
 * two-argument lambda that takes a composer and a change mask.
 */
internal class MelrivelTextFieldV2Content(
    val modifier: androidx.compose.ui.c_2,
    val onClick: () -> Unit,
    val interactionSource: I0.g_2?,
    val value: String,
    val onValueChange: (String) -> Unit,
    val enabled: Boolean,
    val readOnly: Boolean,
    val keyboardOptions: X.h_2,
    val keyboardActions: X.g_2,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: I_2,
    val interactionSource2: R.i_2,
    val supportingText: String?,
    val isError: Boolean,
    val colors: androidx.compose.material3.g_2,
    val placeholder: String?,
    val label: String?,
    val trailingIcon: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val leadingIcon: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val prefix: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val suffix: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val fieldState: S_2,
) : Lambda<Unit>(2), (androidx.compose.runtime.b_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.b_2, changed: Int) {
        // 0xb keeps bits 0, 1 and 3, so the body is bypassed only when they read 2 and j() is
        // true.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.F()
        } else {
            val fillMaxWidth = androidx.compose.foundation.layout.m_2.a
            val modifier2 = modifier.n(fillMaxWidth)
            val measurePolicy = androidx.compose.foundation.layout.c_2.a(
                androidx.compose.foundation.layout.a_2.c,
                D0.b_2.a_2.m,
                composer,
                0
            )
            val composition = composer.H()
            val localMap = composer.o()
            val composed = ComposedModifierKt.c(composer, modifier2)
            val factory = ComposeUiNode.Companion.b
            // A null k() makes the call throw NullPointerException after i3.f_2.k() runs, before
            // any node is started.
            if (composer.k() == null) {
                i3.f_2.k()
                throw NullPointerException()
            }
            composer.C()
            if (composer.g()) {
                composer.l(factory)
            } else {
                composer.p()
            }
            k0_2.a(ComposeUiNode.Companion.g, composer, measurePolicy)
            k0_2.a(ComposeUiNode.Companion.f, composer, localMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            if (composer.g() || composer.w() != composition) {
                v2.d_2.l(composition, composer, composition, setCompositeKeyHash)
            }
            k0_2.a(ComposeUiNode.Companion.d, composer, composed)
            val emptyModifier = androidx.compose.ui.c_2.a_2.a
            // onClick is attached to the field's own modifier, not to the outer node. It uses the
            // outer interactionSource, chained ahead of the 10f value and fillMaxWidth.
            val fieldModifier = androidx.compose.foundation.layout.m_2.a(
                Y5.a_2
                    .n(
                        emptyModifier.clickable(onClick, interactionSource),
                        W.f_2.a(10f),
                    )
                    .n(fillMaxWidth),
                Float.NaN,
                68f
            )
            // Typography is read here for the body style and again below for the caption, each
            // read inside its own M/G pair.
            composer.M(1117984408)
            val typographyLocal = LocalTypography
            val typography = composer.z(typographyLocal) as Typography
            composer.G()
            val textStyle = typography.body
            composer.M(-136508357)
            val themeColors = composer.z(LocalThemeColors) as ThemeColors
            composer.G()
            // The cursor is painted with the theme's brand main color.
            val cursorBrush = Q_2(themeColors.brand.main)
            // The decoration also receives value and onValueChange, so the default trailing icon
            // it builds can read and change the same text the field shows.
            val decorationBox = z0.a_2.c(
                -82454782,
                composer,
                MelrivelTextFieldV2DecorationBox(
                    placeholder,
                    label,
                    trailingIcon,
                    colors,
                    value,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource2,
                    isError,
                    leadingIcon,
                    prefix,
                    suffix,
                    fieldState,
                    onValueChange
                )
            )
            // The field and its decoration get the same value, visualTransformation and
            // interactionSource2, so both reflect the same text and interaction state.
            BasicTextFieldKt.a(
                value,
                onValueChange,
                fieldModifier,
                enabled,
                readOnly,
                textStyle,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                minLines,
                visualTransformation,
                null,
                interactionSource2,
                cursorBrush,
                decorationBox,
                composer,
                0,
                196608,
                4096
            )
            // This group is opened here and closed after the let whether or not supportingText is
            // null, so the sequence of groups is the same in both cases.
            composer.M(976666655)
            supportingText?.let { text ->
                val textModifier = PaddingKt.g(
                    PaddingKt.g(emptyModifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                    16f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                composer.M(1117984408)
                val supportingTypography = composer.z(typographyLocal) as Typography
                composer.G()
                // Supporting text uses colors.I while isError is true and colors.F otherwise, in
                // the caption style.
                TextKt.b(
                    text,
                    textModifier,
                    if (isError) {
                        colors.I
                    } else {
                        colors.F
                    },
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    supportingTypography.caption,
                    composer,
                    48,
                    0,
                    65528
                )
            }
            composer.G()
            composer.r()
        }
    }
}
