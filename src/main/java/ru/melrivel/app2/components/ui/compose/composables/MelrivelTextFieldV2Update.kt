/*
 * Calls MelrivelTextFieldV2 again with a stored copy of its arguments and change masks, using
 * whatever composer it is given. Every argument goes back in its original order, and only the
 * masks are adjusted before the call.
 */
package ru.melrivel.app2.components.ui.compose.composables

import B1.I_2
import kotlin.jvm.internal.Lambda

/**
 * changedFlags, changedFlags1 and changedFlags2 hold the masks from the original call, in the same
 * order MelrivelTextFieldV2 expects them.
 */
internal class MelrivelTextFieldV2Update(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: androidx.compose.ui.c_2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val label: String?,
    val placeholder: String?,
    val leadingIcon: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val trailingIcon: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val prefix: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val suffix: ((androidx.compose.runtime.b_2, Int) -> Unit)?,
    val supportingText: String?,
    val singleLine: Boolean,
    val visualTransformation: I_2,
    val keyboardOptions: X.h_2,
    val keyboardActions: X.g_2,
    val isError: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val interactionSource: R.i_2?,
    val colors: androidx.compose.material3.g_2,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
) : Lambda<Unit>(2), (androidx.compose.runtime.b_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.b_2, changed: Int) {
        // The first mask gets bit 0 set before i5.a_2.U, as in BackButtonContainer's restart. The
        // other two go through U as they are.
        val mMelrivelTextFieldV2 = i5.a_2.U(changedFlags or 1)
        val mMelrivelTextFieldV22 = i5.a_2.U(changedFlags1)
        val mMelrivelTextFieldV23 = i5.a_2.U(changedFlags2)
        MelrivelTextFieldV2(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            singleLine,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            isError,
            minLines,
            maxLines,
            interactionSource,
            colors,
            onClick,
            composer,
            mMelrivelTextFieldV2,
            mMelrivelTextFieldV22,
            mMelrivelTextFieldV23
        )
    }
}
