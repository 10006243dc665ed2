package ru.melrivel.app2.shared.bus

import source.MailAuthViewModel
import mailauth.MailAuthViewModelImpl
import org.koin.dsl.module
import ru.melrivel.app2.shared.bus.feedback.ResumeFeedbackInfoBus
import ru.melrivel.app2.shared.bus.feedback.ResumeFeedbackInfoBusImpl
import app.resume.events.ResumeEventRelay
import app.resume.events.ResumeEventSink

/**
 * Each binding is a single, so every consumer shares one instance of the view model and the event
 * sink for the whole Koin context.
 */
val busModule = module {
    single<MailAuthViewModel> { MailAuthViewModelImpl() }
    single<ResumeEventSink> { ResumeEventRelay() }
    single<ResumeFeedbackInfoBus> { ResumeFeedbackInfoBusImpl() }
}
