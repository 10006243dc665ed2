package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.scenario.CaptchaScenario
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.scenario.SocialLoginScenario

val authScenarioModule = module {
    factory {
        // Positional gets must follow the constructor order. The third and last arguments are
        // resolved under CORE_COROUTINE_CONTEXT_QTF.
        ProcessAuthDataScenario(get(),
            get(),
            get(CORE_COROUTINE_CONTEXT_QTF),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(CORE_COROUTINE_CONTEXT_QTF)) as ProcessAuthDataScenario
    }
    factory {
        // The qualified get sits at the last position and must stay aligned with the constructor.
        CaptchaScenario(get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(CORE_COROUTINE_CONTEXT_QTF)) as CaptchaScenario
    }
    factory {
        // Factory scope gives a fresh scenario per resolution. The qualified context is the fifth
        // argument.
        SocialLoginScenario(get(),
            get(),
            get(),
            get(),
            get(CORE_COROUTINE_CONTEXT_QTF),
            get()) as SocialLoginScenario
    }
    factory {
        // All six arguments are resolved by type only.
        SendCodeVerifiedScenario(get(),
            get(),
            get(),
            get(),
            get(),
            get()) as SendCodeVerifiedScenario
    }
}
