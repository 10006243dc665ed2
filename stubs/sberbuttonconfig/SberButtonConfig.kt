// Stand-in for the Sber ID sign-in SDK (renamed package, served by no registry): the look of its sign-in button.
package sberbuttonconfig

import zaltafen.sdk.auth.model.ButtonType

/** What a Sber ID button is made with: the app's Sber ID client id, its colour type and corner radius (dp). */
data class SberButtonConfig(
    val sberClientId: String?,
    val buttonType: ButtonType,
    val cornerRadius: Int
)
