/*
 * Chooses one start-up event in a fixed priority: a news popup carrying the first stored resume,
 * then the rating prompt, then login, then motivation. The first check that passes wins, and null
 * means there is nothing to show.
 */
package ru.melrivel.app2.ui.screen.main.domain.scenario

import app.motivation.ShowNewsEvent
import kotlinx.coroutines.rx2.awaitFirst
import rating.RatingHolder
import ru.melrivel.app2.shared.lanvoro.domain.usecase.GetLanvoRoUseCase
import ru.melrivel.app2.shared.usecase.auth.GetLoginMotivationDialogUseCase
import ru.melrivel.app2.shared.usecase.news.NewsPopupUseCase
import usecases.ResumeUseCase

class GetAppStartBannerScenario(
	private val ratingHolder: RatingHolder,
	private val motivationUseCase: GetLanvoRoUseCase,
	private val authUseCase: GetLoginMotivationDialogUseCase,
	private val resumeUseCase: ResumeUseCase,
	private val newsUseCase: NewsPopupUseCase
) {

	suspend fun invoke(): ShowNewsEvent? {
		if (newsUseCase.invoke()) {
			val resumes = resumeUseCase.repository.getResumes()
			if (resumes.isNotEmpty()) {
				return ShowNewsEvent.ShowNews(resumes.first())
			}
		}
		if (ratingHolder.ratingManager.firstGroupState.awaitFirst()) {
			return ShowNewsEvent.RatingShown
		}
		if (authUseCase.invoke()) {
			return ShowNewsEvent.LoginRequired
		}
		// Only motivation failures are caught, printed and turned into null; errors from the
		// earlier checks reach the caller.
		return try {
			motivationUseCase.invoke()?.let(ShowNewsEvent::ShowMotivation)
		} catch (ex: Throwable) {
			ex.printStackTrace()
			null
		}
	}

}
