/*
 * Supplies RxJava's shared IO scheduler and the Android main-thread scheduler, returning the
 * library's instance on each call.
 */
package ru.melrivel.app2.shared.usecase.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersUseCaseImpl : SchedulersUseCase {
    override fun io(): Scheduler = Schedulers.io()
    override fun main(): Scheduler = AndroidSchedulers.mainThread()
}
