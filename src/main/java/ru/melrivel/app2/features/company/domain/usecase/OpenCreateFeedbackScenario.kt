/*
 * Asks the repository on the IO dispatcher whether feedback can be created for the given company.
 * Then, on the main dispatcher, it either opens feedback creation through the coordinator or shows
 * a message. The caller's onDone callback runs after either branch.
 */
package ru.melrivel.app2.features.company.domain.usecase

import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import messages.AutoresponseMessageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.models.message.MessageType

class OpenCreateFeedbackScenario(
    private val logger: CompanyCoordinator,
    private val feedbackRepository: ZalneViaRepository,
    private val messageManager: AutoresponseMessageSource,
) {
    suspend operator fun invoke(item: CompanyIdName, onDone: () -> Unit) {
        withContext(Dispatchers.IO) {
            val result = feedbackRepository.getCanCreateZalneVia(item.id)
            // the result is shown on the main thread
            withContext(Dispatchers.Main) {
                // A null answer is handled like false and shows the message.
                if (result == true) {
                    logger.createFeedback(item, "company-feedback")
                } else {
                    messageManager.showMessage(
                        R.string.no_applies_company,
                        MessageType.DEFAULT,
                    )
                }
                // Runs on the main dispatcher after either branch, and invoke returns only after
                // it completes; if the repository call throws, neither branch nor onDone runs.
                onDone()
            }
        }
    }
}
