package app.ui.click

/**
 * Back handling of the resume edit screens: [onBackClick] either leaves the screen through
 * [navigateBack] or asks for confirmation through closeEvent.
 */
interface BackClickListener : closable.BackClickListener {

    fun navigateBack()
}
