package ru.melrivel.app2.features.auth.di

import org.koin.dsl.module
import ru.melrivel.app2.features.auth.domain.scenario.CaptchaScenario
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.scenario.SocialLoginScenario

val authScenarioModule = module {
    factory {
        // Positional gets must follow the constructor order.
        ProcessAuthDataScenario(get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()) as ProcessAuthDataScenario
    }
    factory {
        // Both arguments are resolved by type only.
        CaptchaScenario(get(),
            get()) as CaptchaScenario
    }
    factory {
        // Factory scope gives a fresh scenario per resolution.
        SocialLoginScenario(get(),
            get(),
            get(),
            get(),
            get()) as SocialLoginScenario
    }
    factory {
        // All three arguments are resolved by type only.
        SendCodeVerifiedScenario(get(),
            get(),
            get()) as SendCodeVerifiedScenario
    }
}
