/*
 * Contract to ask whether the intro shows and to mark it shown.
 */
package ru.melrivel.app2.shared.usecase.splash

import io.reactivex.Completable
import io.reactivex.Single

interface SplashUseCase {
    fun didShowIntro(): Completable
    fun isShowIntro(): Single<Boolean>
}
