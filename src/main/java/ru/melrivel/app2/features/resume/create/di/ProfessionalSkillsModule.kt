/*
 * Registers with Koin the two skills view models and the three use cases they use. Each view model
 * gets its resume id as a runtime parameter, and the suggester also gets its already selected
 * skills. The rest of each constructor is filled by type, either from the container or from the
 * resume data scope. The use cases are factories, so every resolution builds a new use case over a
 * new repository.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.core.qualifier.named
import ru.melrivel.app2.components.network.API_V4
import app.network.api.ApiV4Service
import ru.melrivel.app2.shared.resume.data.repository.RecommendedSkillsRepositoryImpl
import app.resume8.ResumeDraftUseCase
import usecases.ResumeAttachmentUseCase
import ru.melrivel.app2.features.resume.create.data.repository.ProfessionalSkillRepositoryImpl
import skillsdomain.ResumeRecommendationsUseCase
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.create.presentation.professional.skills.ProfessionalSkillsViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.suggesters.skills.ResumeSkillsSuggesterFragmentViewModelImpl

val professionalSkillModule = module {

    // Callers pass the resume id through parametersOf. The getScope call below throws if no scope
    // with that id has been created, so the resume flow must open it before this view model is
    // resolved.
    viewModel<ProfessionalSkillsViewModelImpl> { (resumeId: String) ->
        // Resume data dependencies live in a shared named scope
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        ProfessionalSkillsViewModelImpl(
            resumeId,
            get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            resumeDataScope.get(),
            get(),
            get(),
            get()
        )
    }

    // The parameters are destructured by position, so callers must pass the id first and the
    // selected skills second.
    viewModel<ResumeSkillsSuggesterFragmentViewModelImpl> { (resumeId: String, selectedSkills: List<ProfessionalSkill>) ->
        ResumeSkillsSuggesterFragmentViewModelImpl(
            resumeId,
            selectedSkills,
            get(),
            get(),
            get(),
        )
    }

    // The skills recommended for the resume (recommendations/skills/by_resume.json)
    factory { ResumeRecommendationsUseCase(RecommendedSkillsRepositoryImpl(get<ApiV4Service>())) }
    // The skills suggester's paging source and the skill it creates (v4 professional skills)
    factory { ResumeDraftUseCase(ProfessionalSkillRepositoryImpl(get(named(API_V4)))) }
    factory { ResumeAttachmentUseCase(ProfessionalSkillRepositoryImpl(get(named(API_V4)))) }
}
