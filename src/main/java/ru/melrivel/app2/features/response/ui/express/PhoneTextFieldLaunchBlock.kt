/*
 * When the phone state is VALID_UNVERIFIED, scrolls the phone field into view through its
 * BringIntoViewRequester. Any other state leaves the view unchanged.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.melrivel.app2.features.response.presentation.express.ExpressResponsePhoneState
import ru.melrivel.app2.features.response.presentation.express.PhoneVerificationState

private class PhoneTextFieldLaunchBlock(
    private val state: ExpressResponsePhoneState,
    private val scope: CoroutineScope,
    private val phoneVerifier: BringIntoViewRequester,
) {
    operator fun invoke() {
        if (state.verificationState == PhoneVerificationState.VALID_UNVERIFIED) {
            // bringIntoView suspends, so it runs in a coroutine on the given scope and invoke
            // returns without waiting for the scroll.
            scope.launch {
                phoneVerifier.bringIntoView()
            }
        }
    }
}
