/*
 * Forwards the show flag unchanged to IntroStorage, the same call SplashUseCaseImpl makes with
 * false.
 */
package ru.melrivel.app2.shared.usecase.intro

import io.reactivex.Completable

import ru.melrivel.app2.components.storage.intro.IntroStorage

class IntroAuthUseCaseImpl(
    private val introStorage: IntroStorage
) : IntroAuthUseCase {

    override fun shouldShow(isShow: Boolean): Completable = introStorage.shouldShow(isShow)
}
