/*
 * Declares two Koin modules that wire the resume creation screens. Each view model definition
 * takes runtime parameters from its caller and fills the rest of its constructor from the graph.
 * Arguments fetched with scope.get() come from the shared resume data scope, so screens in that
 * scope see the same instances. Plain get() calls resolve from the definition's own scope. Both
 * resume view models open the scope with getOrCreateScope, while the general info view model only
 * looks it up.
 */
package ru.melrivel.app2.features.resume.create.di

import email.EmailConfirmationInteractor
import ru.melrivel.app2.shared.repository.resume.RecruitmentRequirementsRepository
import ru.melrivel.app2.shared.repository.resume.RecruitmentRequirementsRepositoryImpl
import ru.melrivel.app2.shared.repository.time.TimeRepository
import ru.melrivel.app2.shared.repository.time.TimeRepositoryImpl
import ru.melrivel.app2.shared.usecase.resume.CheckAgeRestrictionToWorkUseCase
import android.app.Activity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.presentation.generalinfo.ResumeGeneralInfoViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeRouterViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

val resumeModule = module {
    // Parameters are destructured by position, so the caller's parametersOf must pass activity,
    // fragment, arguments and sourceId in this order and with these types.
    viewModel { (
        activity: Activity,
        fragment: Fragment,
        arguments: SoltaRaData,
        sourceId: String?,
    ) ->
        // Resume data is shared between the resume screens through a common scope
        val scope = getKoin().getOrCreateScope("resumeDataScopeId", named("resumeDataScope"))
        // Arguments are positional and each is resolved by its parameter's type, so their order
        // and the choice between scope.get() and get() must track the constructor exactly. The
        // fragment and activity reach only the dependencies that receive them through
        // parametersOf.
        ResumeFragmentViewModelImpl(
            arguments,
            sourceId,
            scope.get(),
            scope.get(),
            get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            get(),
            get { parametersOf(fragment) },
            get { parametersOf(fragment) },
            scope.get(),
            scope.get(),
            scope.get(),
            get { parametersOf(activity) },
            get(),
            scope.get(),
            scope.get(),
            get(),
            scope.get(),
            scope.get(),
            get(),
            get(),
            get(),
            scope.get(),
            scope.get(),
            scope.get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            scope.get(),
            scope.get(),
            get(),
            scope.get(),
        )
    }

    // Uses the same scope id as the fragment view model, so whichever of the two is created first
    // opens the scope and the other reuses it.
    viewModel { (resumeId: Int, arguments: ResumeDestination, sourceId: String?) ->
        val scope = getKoin().getOrCreateScope("resumeDataScopeId", named("resumeDataScope"))
        ResumeRouterViewModelImpl(
            resumeId,
            arguments,
            sourceId,
            scope.get(),
            scope.get(),
            get(),
        )
    }
}

val resumeGeneralInfoModule = module {
    // The form's birth date check and e-mail confirmation, which no built module provides yet.
    factory<TimeRepository> { TimeRepositoryImpl() }
    // These are bound under the interface type, so requests for the interface find them. As
    // factories, they give each request a new instance.
    factory<RecruitmentRequirementsRepository> { RecruitmentRequirementsRepositoryImpl() }
    factory { CheckAgeRestrictionToWorkUseCase(get(), get()) }
    // Takes the definition registered under the name API_V4, which must come from another loaded
    // module.
    factory { EmailConfirmationInteractor(get(named("API_V4"))) }

    // Expects fragment, resumeId and sourceId in this order. Here resumeId is a String, unlike the
    // Int the router view model takes.
    viewModel { (fragment: Fragment, resumeId: String, sourceId: String?) ->
        val scope = getScope("resumeDataScopeId")
        // getScope throws if no scope with this id exists yet, so this view model can only be
        // built after a resume view model has opened the shared scope.
        ResumeGeneralInfoViewModelImpl(
            get(),
            resumeId,
            sourceId,
            get(),
            get(),
            get(),
            scope.get(),
            scope.get(),
            get(),
            scope.get(),
            get(),
            get(),
            get { parametersOf(fragment) },
            scope.get(),
        )
    }
}
