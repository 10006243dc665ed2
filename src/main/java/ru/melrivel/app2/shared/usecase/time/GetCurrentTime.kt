/*
 * Returns the current time in milliseconds from the injected TimeRepository, so callers read time
 * from one source.
 */
package ru.melrivel.app2.shared.usecase.time

import ru.melrivel.app2.shared.repository.time.TimeRepository

class GetCurrentTime(
    private val timeRepository: TimeRepository
) {
    operator fun invoke(): Long {
        return timeRepository.getCurrentTimeInMillis()
    }
}
