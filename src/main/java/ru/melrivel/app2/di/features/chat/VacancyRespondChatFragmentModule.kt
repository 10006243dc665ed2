/*
 * Registers a Koin view model definition that builds VacancyRespondChatFragmentViewModelImpl from
 * sixteen constructor arguments, each resolved from the container in constructor order.
 * MessageNotifier is an import alias for AutoresponseMessageSource, so the eighth and last
 * arguments request the same type.
 */
package ru.melrivel.app2.di.features.chat

import android.app.Activity
import chatdata.ChatRepository
import chatui.DispatcherType
import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import chatui.ResponseClickListener
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.resources.ResourceProvider
import responses.ResponseRepository
import ru.melrivel.app2.features.chat.presentation.VacancyRespondChatFragmentViewModelImpl
import ru.melrivel.app2.shared.scenarios.DeleteResponseScenario
import app.selection.SelectionState
import settings.AppSettings
import app.holders.VacancyHolder

/**
 * Koin module providing the vacancy respond chat view model
 */
val vacancyRespondChatFragmentModule = module {
    // The caller must pass the Activity, which may be null, as a definition parameter when it
    // requests the view model. The Activity is forwarded with a fixed string through parametersOf
    // to resolve the fifteenth argument. Koin infers that argument's type from the constructor, as
    // it does for the untyped fourth argument.
    viewModel { (activity: Activity?) ->
        VacancyRespondChatFragmentViewModelImpl(
            get<ChatRepository>(),
            get<AppSettings>(),
            get<DispatcherType>(),
            get(),
            get<ExperienceClickListener>(),
            get<ResponseClickListener>(),
            get<DeleteResponseScenario>(),
            get<MessageNotifier>(),
            get<ResourceProvider>(),
            get<ResponseRepository>(),
            get<ScheduleClickListener>(),
            get<SelectionState>(),
            get<MultiChooseSecondaryClickListener>(),
            get<VacancyHolder>(),
            get { parametersOf("support@mail.example", activity) },
            get<AutoresponseMessageSource>()
        )
    }
}
