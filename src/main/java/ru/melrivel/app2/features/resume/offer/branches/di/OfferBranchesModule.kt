/*
 * Koin module that wires the offer-branches screens. A named scope holds one
 * `OfferBranchesRepositoryImpl`, registered as the `ChatStore`, and eight holder types are built
 * around it. All three view models open that scope under the same id, "offer branches scope id",
 * so they share one store instance. Only the resumeId view model closes an open scope first, so
 * opening it starts a new store; the industry and specialization view models reuse whatever scope
 * is open.
 */
package ru.melrivel.app2.features.resume.offer.branches.di

import app.network.api.ApiV4Service
import app.chat.ChatStore
import app.holders.chat.ChatStoreBox
import app.holders.chat.ChatStoreCarrier
import app.holders.chat.ChatStoreContainer
import app.holders.chat.ChatStoreHolder
import app.holders.chat.ChatStoreKeeper
import app.holders.chat.ChatStoreRef
import app.holders.chat.ChatStoreSlot
import app.holders.chat.ChatStoreWrapper
import app.feature.retry.IndustrySelector
import coordinator.ProfileFlowCoordinator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.resources.ResourceProvider
import ru.melrivel.app2.features.resume.offer.branches.domain.repository.OfferBranchesRepositoryImpl
import ru.melrivel.app2.features.resume.offer.branches.presentation.industry.OfferBranchesIndustryViewModelImpl
import ru.melrivel.app2.features.resume.offer.branches.presentation.offer.branches.OfferBranchesViewModelImpl
import ru.melrivel.app2.features.resume.offer.branches.presentation.specialization.OfferBranchesSpecializationViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase

val offerBranchesModule = module {

    scope(named("offer branches scope")) {

        // `scoped` keeps one repository per scope instance until that instance is closed.
        scoped<ChatStore> {
            OfferBranchesRepositoryImpl(
                get<ApiV4Service>(named("API_V4")),
            )
        }

        // Each `factory` makes a new holder on every request, but its `get()` finds the scoped
        // `ChatStore`, so all holders wrap the same store.
        factory { ChatStoreHolder(get()) }

        factory { ChatStoreCarrier(get()) }

        factory { ChatStoreBox(get()) }

        factory { ChatStoreWrapper(get()) }

        factory { ChatStoreContainer(get()) }

        factory { ChatStoreKeeper(get()) }

        factory { ChatStoreRef(get()) }

        factory { ChatStoreSlot(get()) }
    }

    // Root-level definitions, built again on every request and outside the branches scope.
    factory<IndustrySelector> { ProfileFlowCoordinator(get()) }
    factory { GetResumeUseCase(get()) }

    // `resumeId` has to be supplied as a parameter when this view model is requested.
    viewModel { (resumeId: Int) ->
        // Drop any previous branches scope so this screen starts with a fresh one
        getKoin().getScopeOrNull("offer branches scope id")?.let { previousScope ->
            if (!previousScope.closed) {
                previousScope.close()
            }
        }
        // After the close, this creates a new scope instance, so the repository and anything it
        // held earlier are not reused.
        val branchesScope = getKoin().getOrCreateScope("offer branches scope id", named("offer branches scope"))
        OfferBranchesViewModelImpl(
            resumeId,
            branchesScope.get<ChatStoreHolder>(),
            branchesScope.get<ChatStoreWrapper>(),
            branchesScope.get<ChatStoreContainer>(),
            branchesScope.get<ChatStoreKeeper>(),
            branchesScope.get<ChatStoreRef>(),
            get<GetResumeUseCase>(),
            get<IndustrySelector>(),
            get<ResourceProvider>(),
        )
    }
    viewModel {
        // Nothing is closed here: it joins the open scope or creates one, which a later branches
        // screen would then close.
        val branchesScope = getKoin().getOrCreateScope("offer branches scope id", named("offer branches scope"))
        OfferBranchesIndustryViewModelImpl(
            branchesScope.get<ChatStoreCarrier>(),
            branchesScope.get<ChatStoreBox>(),
            branchesScope.get<ChatStoreWrapper>(),
            branchesScope.get<ChatStoreContainer>(),
            branchesScope.get<ChatStoreKeeper>(),
            get<IndustrySelector>(),
        )
    }
    // Among the three view models, only this one asks for `ChatStoreSlot`.
    viewModel { (focusedIndustryIndex: Int) ->
        val branchesScope = getKoin().getOrCreateScope("offer branches scope id", named("offer branches scope"))
        OfferBranchesSpecializationViewModelImpl(
            focusedIndustryIndex,
            branchesScope.get<ChatStoreCarrier>(),
            branchesScope.get<ChatStoreBox>(),
            branchesScope.get<ChatStoreWrapper>(),
            branchesScope.get<ChatStoreContainer>(),
            branchesScope.get<ChatStoreSlot>(),
            branchesScope.get<ChatStoreKeeper>(),
            get<IndustrySelector>(),
        )
    }
}
