/*
 * Raises the response count for the saved user. It subscribes to the id stream from
 * GetUserIdUseCase and hands each id to IncreaseResponseCountUseCase. If the id stream fails, it
 * reports an IllegalStateException through the lazily injected ErrorReporter.
 */
package ru.melrivel.app2.shared.scenarios

import app.crashreport.ErrorReporter
import ru.melrivel.app2.shared.usecase.responsecount.IncreaseResponseCountUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.shared.usecase.profile.GetUserIdUseCase

class IncreaseUserResponseCountScenario(
    val profileUseCase: GetUserIdUseCase,
    val responseCounter: IncreaseResponseCountUseCase,
) : KoinComponent {

    /**
     * Looked up from Koin only when an error actually has to be reported.
     */
    private val loggerLazy: Lazy<ErrorReporter> = inject()

    operator fun invoke() {
        profileUseCase.getUid()
            .subscribe(
                responseCounter::invoke,
                {
                    loggerLazy.value.logError(
                        IllegalStateException("IncreaseUserResponseCountScenario failed, no saved uid found"),
                        null,
                    )
                }
            )
    }
}
