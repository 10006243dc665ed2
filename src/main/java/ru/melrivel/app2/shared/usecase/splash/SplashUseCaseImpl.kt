/*
 * Decides intro display from the A/B test first and stored state second.
 */
package ru.melrivel.app2.shared.usecase.splash

import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.components.storage.intro.IntroStorage
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager

class SplashUseCaseImpl(
    private val introStorage: IntroStorage,
    private val abTestingManager: ABTestingManager
) : SplashUseCase {
    /**
     * Passes false to the same storage call that IntroAuthUseCaseImpl forwards to.
     */
    override fun didShowIntro(): Completable = introStorage.shouldShow(false)
    /**
     * Storage is read only when the A/B test allows the intro; otherwise false is emitted.
     */
    override fun isShowIntro(): Single<Boolean> =
        abTestingManager.isShowIntro().flatMap { isShow ->
            if (isShow) introStorage.isShowIntro() else Single.just(false)
        }
}
