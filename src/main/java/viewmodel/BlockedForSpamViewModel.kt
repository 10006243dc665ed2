package viewmodel

import androidx.lifecycle.ViewModel
import app.support.SupportEmailSender
import messages.AutoresponseMessageSource
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * What the blocked-for-spam sheet works with: the analytics its show, close and support events go
 * to, the support request (the support e-mail, written from the sheet's activity) and the
 * messages that tell of a failed request.
 */
class BlockedForSpamViewModel(
    val analyticsTracker: AnalyticWrapper,
    val supportRequest: SupportEmailSender,
    val messageHandler: AutoresponseMessageSource,
) : ViewModel()
