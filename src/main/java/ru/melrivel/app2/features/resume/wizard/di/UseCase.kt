package ru.melrivel.app2.features.resume.wizard.di

import wizarddomain.WizardUseCase01
import wizarddomain.WizardUseCase04
import wizarddomain.WizardUseCase05
import wizarddomain.WizardUseCase07
import wizarddomain.WizardUseCase08
import wizarddomain.WizardUseCase09
import wizarddomain.WizardUseCase10
import wizarddomain.WizardUseCase11
import wizarddomain.WizardUseCase12
import wizarddomain.WizardUseCase13
import wizarddomain.WizardUseCase14
import wizarddomain.WizardUseCase17
import wizarddomain.WizardUseCase18
import wizarddomain.WizardUseCase19
import wizarddomain.WizardUseCase20
import wizarddomain.WizardUseCase21
import wizarddomain.WizardUseCase23
import wizarddomain.WizardUseCase24
import wizarddomain.WizardUseCase25
import resumedomain.WizardUseCase02
import resumedomain.WizardUseCase06
import resumeeditor.WizardUseCase15
import resumeeditor.WizardUseCase16
import resumeeditor.WizardUseCase22
import ru.melrivel.app2.features.resume.wizard.domain.usecase.WizardUseCase03
import wizarddata.ResumeGateway
import wizarddata.ResumeSource
import wizarddata.WizardStorage
import resumedata.ResumeReader
import resumedata.ResumeSettings
import resumedata.ResumeWriter
import resumevalidation.ResumeValidator
import wizardconfig.WizardConfig
import org.koin.dsl.module

/**
 * Koin module for the resume wizard use cases. Each entry is a factory, so every get() or inject()
 * builds a new instance; the use cases keep no shared state between callers. Dependencies resolve
 * by type from other loaded modules, and a missing one fails only at resolution time, not at
 * module load.
 */
val wizardResumeUseCaseModule = module {
    factory {
        WizardUseCase01(
            resumeSource = get<ResumeSource>(),
        )
    }
    // Takes no constructor arguments, so it can be resolved even when no gateway, storage or
    // settings are registered.
    factory { WizardUseCase02() }
    factory {
        // The only use case here that needs both ResumeSource and ResumeGateway plus WizardConfig;
        // all three must be bound before this factory is first resolved.
        WizardUseCase03(
            resumeSource = get<ResumeSource>(),
            resumeGateway = get<ResumeGateway>(),
            config = get<WizardConfig>()
        )
    }
    factory {
        WizardUseCase04(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase05(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase06(
            resumeSettings = get<ResumeSettings>()
        )
    }
    factory {
        WizardUseCase07(
            resumeSettings = get<ResumeSettings>()
        )
    }
    factory {
        WizardUseCase08(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase09(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase10(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase11(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase12(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase13(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        // Reads from the gateway and the wizard's local storage together, so both bindings must
        // exist in the same Koin context.
        WizardUseCase14(
            resumeGateway = get<ResumeGateway>(),
            wizardStorage = get<WizardStorage>()
        )
    }
    factory {
        // Arguments are passed by name, so swapping their order against WizardUseCase16 below does
        // not change which dependency goes where.
        WizardUseCase15(
            resumeValidator = get<ResumeValidator>(),
            resumeWriter = get<ResumeWriter>(),
        )
    }
    factory {
        WizardUseCase16(
            resumeWriter = get<ResumeWriter>(),
            resumeValidator = get<ResumeValidator>(),
        )
    }
    factory {
        WizardUseCase17(
            wizardStorage = get<WizardStorage>()
        )
    }
    factory {
        WizardUseCase18(
            wizardStorage = get<WizardStorage>()
        )
    }
    factory {
        WizardUseCase19(
            wizardStorage = get<WizardStorage>()
        )
    }
    factory {
        WizardUseCase20(
            wizardStorage = get<WizardStorage>()
        )
    }
    factory {
        WizardUseCase21(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase22(
            resumeReader = get<ResumeReader>()
        )
    }
    factory {
        WizardUseCase23(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase24(
            gateway = get<ResumeGateway>()
        )
    }
    factory {
        WizardUseCase25(
            gateway = get<ResumeGateway>()
        )
    }
}
