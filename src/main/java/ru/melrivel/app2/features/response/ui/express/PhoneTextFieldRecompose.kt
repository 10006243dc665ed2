/*
 * Holds the arguments of PhoneTextField with saved change flags. When the Compose runtime invokes
 * it with a composer, it calls PhoneTextField again with those values.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.features.response.presentation.express.ExpressResponsePhoneState

private class PhoneTextFieldRecompose(
    private val state: ExpressResponsePhoneState,
    private val onValueChanged: (String) -> Unit,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the saved flags, and updateChangedFlags then adjusts them before the
        // repeated call.
        val changedFlags = updateChangedFlags(changedFlags or 0b1)
        PhoneTextField(
            state,
            onValueChanged,
            onClick,
            composer,
            changedFlags
        )
    }
}
