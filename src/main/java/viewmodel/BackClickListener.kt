package viewmodel

/**
 * A closable input screen's view model that asks before closing: the confirm dialog's accept closes
 * the screen ([onAccept]), its decline keeps it open ([onCancel]).
 */
interface BackClickListener : closable.BackClickListener {

    fun onAccept()

    fun onCancel()
}
