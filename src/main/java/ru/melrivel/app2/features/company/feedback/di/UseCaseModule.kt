/*
 * Registers the feedback wizard's use cases with Koin as factories. Each injection builds a fresh
 * instance, and get() resolves each constructor argument by type from the loaded modules. Each Get
 * and Set use case takes exactly one dependency, so registering it needs only one matching
 * definition.
 */
package ru.melrivel.app2.features.company.feedback.di

import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.domain.usecase.CloseZalneViaScopeUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.CreateZalneViaUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetAdvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCommentUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyRatingCategoriesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyRatingUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetDisadvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetInteractionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetPositionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetAdvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCommentUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCompanyRatingUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetDisadvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetInteractionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetPositionUseCase

/**
 * Use cases of the company feedback wizard (root definitions, as the wizard's view models and
 * FeedbackScenario get them). CloseZalneViaScopeUseCase closes the wizard's data scope
 * ("zalneViaDataScopeId", opened by the position screen), which ends one wizard run.
 */
val useCaseModule = module {
    // Factory rather than single: holding a use case never keeps one shared instance alive between
    // injections.
    factory { GetCompanyUseCase(get()) }
    factory { SetCompanyUseCase(get()) }
    factory { GetPositionUseCase(get()) }
    factory { SetPositionUseCase(get()) }
    factory { GetCompanyRatingUseCase(get()) }
    factory { SetCompanyRatingUseCase(get()) }
    factory { GetCompanyRatingCategoriesUseCase(get()) }
    factory { GetInteractionUseCase(get()) }
    factory { SetInteractionUseCase(get()) }
    factory { GetAdvantagesUseCase(get()) }
    factory { SetAdvantagesUseCase(get()) }
    factory { GetDisadvantagesUseCase(get()) }
    factory { SetDisadvantagesUseCase(get()) }
    factory { GetCommentUseCase(get()) }
    factory { SetCommentUseCase(get()) }
    // The scope is looked up by its id each time this factory runs. Resolving this use case
    // therefore needs that scope to exist at that moment, i.e. after the screen that opens it and
    // before it is closed.
    factory { CloseZalneViaScopeUseCase(getKoin().getScope("zalneViaDataScopeId")) }
    // CreateZalneViaUseCase is the one FeedbackScenario calls last to send the assembled feedback.
    factory { CreateZalneViaUseCase(get()) }
    // The company suggester's search (shared with the resume's company suggesters)
    factory { ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase(get()) }
}
