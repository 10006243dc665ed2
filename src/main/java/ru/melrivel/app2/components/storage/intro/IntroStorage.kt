/*
 * Contract for persisting and reading whether the intro screen should show.
 */
package ru.melrivel.app2.components.storage.intro

import io.reactivex.Completable
import io.reactivex.Single

interface IntroStorage {

    fun shouldShow(isShow: Boolean): Completable
    fun isShowIntro(): Single<Boolean>

}
