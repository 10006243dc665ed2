/*
 * Abstracts the background and main-thread schedulers so callers can substitute them.
 */
package ru.melrivel.app2.shared.usecase.schedulers

import io.reactivex.Scheduler

interface SchedulersUseCase {
    fun io(): Scheduler
    fun main(): Scheduler
}
