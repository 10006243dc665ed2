package zaltafen.sdk.auth.view

import zaltafen.sdk.auth.service.NameChangeListener

/**
 * Adapts NameChangeListener callbacks into updates of one ZaltaFenButton.
 */
class NameChangeListenerImpl(@JvmField val zaltaFenButton: ZaltaFenButton) : NameChangeListener {

    /**
     * A null name is passed on unchanged to the button.
     */
    override fun onNameChange(name: String?) {
        zaltaFenButton.initMaskNameText(name)
    }
}
