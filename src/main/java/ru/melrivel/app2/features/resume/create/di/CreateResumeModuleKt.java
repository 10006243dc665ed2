/*
 * Collects the dependency injection modules that the resume-creation feature needs into one list,
 * built once when the class is first loaded. The entries are view models, repositories,
 * resume-section modules, use cases and the shared work-regions module; ResumeModuleKt supplies
 * two of them.
 */
package ru.melrivel.app2.features.resume.create.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class CreateResumeModuleKt {
   /**
    * Built by a static initializer, so each getter runs once, at class initialization; the list
    * from listOf is read-only to Kotlin callers.
    */
   @NotNull
   public static final List<Module> modules = CollectionsKt.listOf(new Module[]{ViewModelsKt.getCreateResumeViewModels(), RepositoryKt.getCreateResumeRepositoryModule(), ResumeModuleKt.getResumeModule(), ItemModuleKt.getResumeItemsModule(), ResumeDataModuleKt.getResumeDataModule(), ResumeExperienceModuleKt.getResumeExperience(), ResumePositionModuleKt.getResumePositionModule(), ProfessionalSkillsModuleKt.getProfessionalSkillModule(), DiplomaModuleKt.getFilesModule(), ResumeModuleKt.getResumeGeneralInfoModule(), ResumeAdditionalModuleKt.getResumeAdditionalModule(), ResumeEducationModuleKt.getResumeEducationModule(), ResumeSettingModuleKt.getResumeSettingModule(), ResumeLanguageProficiencyModuleKt.getLanguageProficiencyModule(), UseCaseModuleKt.getUseCaseModule(), ru.melrivel.app2.shared.resume.di.WorkRegionsModuleKt.getWorkRegionsModule()});

   @NotNull
   public static final List<Module> getCreateResumeModules() {
      // Returns the same list instance on every call.
      return modules;
   }
}
