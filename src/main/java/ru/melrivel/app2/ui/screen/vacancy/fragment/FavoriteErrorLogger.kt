package ru.melrivel.app2.ui.screen.vacancy.fragment

/** Prints favorite vacancy action error. */
internal object FavoriteErrorLogger : (Throwable) -> Unit {
    /**
     * Only prints the stack trace; the error is not rethrown.
     */
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
