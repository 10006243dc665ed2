/*
 * Reacts to focus changes on the phone field. When the field gains focus, it launches a coroutine
 * that brings the field into view; losing focus does nothing.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
private class PhoneTextFieldOnValueChange(
    private val coroutineScope: CoroutineScope,
    private val phoneVerifier: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // bringIntoView suspends, so the callback starts it on the scope and returns at once.
            coroutineScope.launch {
                phoneVerifier.bringIntoView()
            }
        }
    }
}
