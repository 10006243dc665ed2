/*
 * An error handler that only prints the throwable's stack trace and does not rethrow it.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

//@formatter:off
private object SearchResultListFragmentViewModelImplSendFavoriteVacancyAction3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
//@formatter:on
