/*
 * Wraps UUIDProvider in a Single, which defers the call until subscription and delivers any thrown
 * exception as an error.
 */
package ru.melrivel.app2.shared.usecase.firebase

import io.reactivex.Single
import ru.melrivel.app2.components.services.providers.UUIDProvider

class GetUUIDUseCase(private val uuidUseCase: UUIDProvider) {
    operator fun invoke(): Single<String> = Single.fromCallable {
        uuidUseCase.invoke()
    }
}
