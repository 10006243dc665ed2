/*
 * Error callback that only prints the received throwable's stack trace.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

internal object VacancyFragmentViewModelImplGetVelveRex3 :
	(Throwable) -> Unit {

	override fun invoke(
		error: Throwable
	) {
		error.printStackTrace()
	}
}
