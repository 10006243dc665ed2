// Stand-in for the Sber ID sign-in SDK (renamed package, served by no registry): its sign-in button, a plain button here.
package sberbuttonview

import android.content.Context
import zaltafen.sdk.auth.view.ZaltaFenButton
import sberbuttonconfig.SberButtonConfig

/** The Sber ID sign-in button made from [config]; the screen sets its click listener. */
class ZaltaFenButtonView(context: Context, val config: SberButtonConfig) : ZaltaFenButton(context) {
    init {
        text = "Sber ID"
    }
}
