/*
 * Builds the decoration around the inner text field by turning each optional string or slot into
 * composable content. It hands that content, with colors and padding, to defaults.b. A missing
 * label or placeholder gives null content. A missing trailing icon is replaced by a built-in one,
 * along with recolored field colors.
 */
package ru.melrivel.app2.components.ui.compose.composables

import B1.I_2
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda
import o0.S_2
import ru.melrivel.app2.components.ui.compose.theme.LocalColorScheme
import theme.ColorScheme

/**
 * Captures the field's arguments for the three-argument decoration lambda: the inner text field,
 * the composer and the change mask.
 */
internal class MelrivelTextFieldV2DecorationBox(
    val placeholder: String?,
    val label: String?,
    val trailingIcon: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val colors: androidx.compose.material3.g_2,
    val value: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: I_2,
    val interactionSource: R.i_2,
    val isError: Boolean,
    val leadingIcon: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val prefix: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val suffix: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val fieldState: S_2,
    val onValueChange: (String) -> Unit,
) : Lambda<Unit>(3),
    ((androidx.compose.runtime.b_2, Int) -> Unit, androidx.compose.runtime.b_2, Int) -> Unit {

    override fun invoke(
        innerTextField: (androidx.compose.runtime.b_2, Int) -> Unit,
        composer: androidx.compose.runtime.b_2,
        changed: Int,
    ) {
        // Only innerTextField gets a computed slot, at bits 1-3. 0x5b keeps bit 0 and the low bits
        // of the first two slots, so the body is bypassed only when they read 18 (first slot 2,
        // second slot 16) and j() is true.
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.y(innerTextField)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.j()) {
            composer.F()
        } else {
            val defaults = TextFieldDefaults.a
            composer.M(-1979219075)
            var labelContent: ComposableLambdaImpl? = null
            val placeholder = this.placeholder
            // A null placeholder or label leaves its content null, so defaults.b receives nothing
            // for that slot.
            val placeholderContent: ComposableLambdaImpl? = if (placeholder != null) {
                z0.a_2.c(
                    2068460820,
                    composer,
                    `MelrivelTextFieldV2Kt$MelrivelTextFieldV2$2$1$1$1`(colors, placeholder, isError)
                )
            } else {
                null
            }
            composer.G()
            composer.M(-1979198031)
            val label = this.label
            if (label != null) {
                labelContent = z0.a_2.c(
                    1199715346,
                    composer,
                    `MelrivelTextFieldV2Kt$MelrivelTextFieldV2$2$1$1$2`(colors, value, label, fieldState, isError)
                )
            }
            composer.G()
            composer.M(-1979168825)
            val trailingIcon = this.trailingIcon
            // Without a given trailing icon a default one is built from the value and its change handler
            val trailingContent = if (trailingIcon == null) {
                z0.a_2.c(
                    -481854933,
                    composer,
                    `MelrivelTextFieldV2Kt$MelrivelTextFieldV2$2$1$1$3`(value, onValueChange, fieldState)
                )
            } else {
                trailingIcon
            }
            composer.G()
            composer.M(-1979140778)
            composer.M(-1979139750)
            // Only the default trailing icon changes the colors. The copy puts the scheme's
            // iconTint, read twice from LocalColorScheme, in the two positions after the fourteen
            // leading 0L values and leaves the rest at 0L.
            var fieldColors = colors
            if (trailingIcon == null) {
                composer.M(2028415127)
                val colorSchemeLocal = LocalColorScheme
                val colorScheme = composer.z(colorSchemeLocal) as ColorScheme
                composer.G()
                val iconTint = colorScheme.iconTint
                composer.M(2028415127)
                val colorScheme2 = composer.z(colorSchemeLocal) as ColorScheme
                composer.G()
                fieldColors = androidx.compose.material3.g_2.a(
                    fieldColors, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, iconTint,
                    colorScheme2.iconTint, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1572865, 2047
                )
            }
            composer.G()
            composer.G()
            // horizontalPadding goes to the first and third positions and verticalPadding to the
            // second and fourth.
            val horizontalPadding = 16f
            val verticalPadding = 10f
            val contentPadding = S.p_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // The container is built from the original colors, not fieldColors, so the tint change
            // does not reach it.
            val container = z0.a_2.c(
                111540368,
                composer,
                `MelrivelTextFieldV2Kt$MelrivelTextFieldV2$2$1$1$5`(enabled, isError, interactionSource, singleLine, colors)
            )
            // dirty shl 3 and 0x70 moves the innerTextField slot from bits 1-3 to bits 4-6, its
            // argument position in b. For example, dirty 4 gives 32.
            defaults.b(
                value,
                innerTextField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                labelContent,
                placeholderContent,
                leadingIcon,
                trailingContent,
                prefix,
                suffix,
                null,
                null,
                fieldColors,
                contentPadding,
                container,
                composer,
                dirty shl 3 and 0x70,
                114819072,
                24576
            )
        }
    }
}
