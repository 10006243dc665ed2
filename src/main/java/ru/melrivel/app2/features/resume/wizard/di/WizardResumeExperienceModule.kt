package ru.melrivel.app2.features.resume.wizard.di

import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.presentation.experience.ExperiencePresenter

val wizardResumeExperience = module {
    // A new presenter per request; the two ints must be passed in this order, resId then styleId.
    factory { (resId: Int, styleId: Int) ->
        ExperiencePresenter(resId, styleId, get(), get(), get(), get(), get())
    }
}
