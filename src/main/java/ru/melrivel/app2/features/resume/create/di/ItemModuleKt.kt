/*
 * Declares a Koin module that binds each list item class of the resume creation screen to the view
 * model its scope provides. Each `get()` is filled with an instance of its constructor parameter's
 * type, taken from the Koin graph. A binding only resolves inside a scope created for an instance
 * of the matching item class. The module must be loaded into Koin before any item asks for its
 * view model. Java code sees these top-level declarations on the `ItemModuleKt` class.
 */
@file:JvmName("ItemModuleKt")

package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeAdditionalBlockItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeMainDataItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeSkillsBlockItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeWorkWishesItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.about.AdditionalAboutItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.driver.licence.AdditionalDriverLicenseItemViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.items.language.AdditionalLanguageItemViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.lists.items.AdditionalAboutItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.AdditionalDriverLicenseItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.AdditionalLanguageItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.ResumeAdditionalBlockItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.ResumeMainDataItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.ResumeSkillsBlockItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.ResumeSublistEmptyItemWithAutoresponseField
import ru.melrivel.app2.features.resume.create.ui.lists.items.ResumeUserItem
import ru.melrivel.app2.features.resume.create.ui.lists.items.ResumeWorkWishesBlockItem

// Each list item type gets its own scope holding the view model for that item.
val resumeItemsModule = module {

    // The two `get()` calls are resolved by parameter type, not by position, so reordering
    // constructor parameters needs no change here.
    scope<ResumeSkillsBlockItem> {
        viewModel {
            ResumeSkillsBlockItemViewModelImpl(get(), get())
        }
    }

    scope<ResumeAdditionalBlockItem> {
        viewModel {
            // Seven dependencies must each have a definition reachable from this scope. One that
            // is missing only fails at runtime, when this view model is first requested, not at
            // compile time.
            ResumeAdditionalBlockItemViewModelImpl(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    scope<ResumeUserItem> {
        viewModel {
            ResumeUserItemViewModelImpl(
                get(),
                get()
            )
        }
    }

    scope<ResumeWorkWishesBlockItem> {
        viewModel {
            ResumeWorkWishesItemViewModelImpl(
                get(),
                get()
            )
        }
    }

    scope<ResumeMainDataItem> {
        viewModel {
            ResumeMainDataItemViewModelImpl(
                get(),
                get()
            )
        }
    }

    scope<AdditionalLanguageItem> {
        viewModel {
            AdditionalLanguageItemViewModelImpl(
                get(),
                get()
            )
        }
    }

    scope<AdditionalDriverLicenseItem> {
        // Takes a single dependency, so adding a constructor parameter means adding a `get()` here
        // and a definition the scope can reach.
        viewModel {
            AdditionalDriverLicenseItemViewModelImpl(
                get()
            )
        }
    }

    scope<AdditionalAboutItem> {
        viewModel {
            AdditionalAboutItemViewModelImpl(
                get()
            )
        }
    }

    // Here the scope key is the empty sublist item, while the view model's class is named for
    // items with autoresponse required fields.
    scope<ResumeSublistEmptyItemWithAutoresponseField> {
        viewModel {
            ItemWithAutoresponseRequiredFieldsViewModelImpl(
                get()
            )
        }
    }
}
