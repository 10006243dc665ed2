/*
 * Error callback that only prints the throwable's stack trace.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

private object LoadAfterErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
