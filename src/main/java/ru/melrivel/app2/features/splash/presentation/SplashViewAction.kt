package ru.melrivel.app2.features.splash.presentation

/**
 * Where the splash screen goes once its loads have finished or timed out.
 */
sealed class SplashViewAction

/**
 * The loads did not finish in time: go on to the main screen, where the user can sign in.
 */
object GoAuthorize : SplashViewAction()

object GoOnboarding : SplashViewAction()

/**
 * The loads finished: open the search (the main screen), with a suggested query when there is one.
 */
data class GoSearch(val suggest: String?) : SplashViewAction()
