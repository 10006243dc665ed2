package navigators

/** Closes the dialogs that a flow opened; true when they were closed. */
interface DialogNavigator {
    fun dismissDialogs(): Boolean
}
