/*
 * Contract that passes an intro show flag on and signals completion only.
 */
package ru.melrivel.app2.shared.usecase.intro

import io.reactivex.Completable

interface IntroAuthUseCase {
    fun shouldShow(isShow: Boolean): Completable
}
