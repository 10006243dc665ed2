package ru.melrivel.app2.features.resume.offer.branches.di

import app.network.api.ApiV4Service
import app.chat.ChatStore
import app.holders.chat.ChatStoreBox as TargetHolderA
import app.holders.chat.ChatStoreCarrier as TargetHolderB
import app.holders.chat.ChatStoreContainer as TargetHolderC
import app.holders.chat.ChatStoreHolder as TargetHolderD
import app.holders.chat.ChatStoreKeeper as TargetHolderE
import app.holders.chat.ChatStoreRef as TargetHolderF
import app.holders.chat.ChatStoreSlot as TargetHolderG
import app.holders.chat.ChatStoreWrapper as TargetHolderH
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

    // Scope id and qualifier strings must match those used in the viewModel blocks below, or a
    // separate scope is created.
    scope(named("offer branches scope")) {

        // One ChatStore per scope instance, so every holder and view model resolved from the same
        // scope shares it.
        scoped<ChatStore> {
            OfferBranchesRepositoryImpl(
                get<ApiV4Service>(named("API_V4")),
            )
        }

        // Factories give each get() a new holder; only the ChatStore passed in is shared within
        // the scope.
        factory { TargetHolderD(get()) }

        factory { TargetHolderB(get()) }

        factory { TargetHolderA(get()) }

        factory { TargetHolderH(get()) }

        factory { TargetHolderC(get()) }

        factory { TargetHolderE(get()) }

        factory { TargetHolderF(get()) }

        factory { TargetHolderG(get()) }
    }

    factory<IndustrySelector> { ProfileFlowCoordinator(get()) }
    factory { GetResumeUseCase(get()) }

    viewModel { (resumeId: Int) ->
        // Drop any previous branches scope so this screen starts with a fresh one
        getKoin().getScopeOrNull("offer branches scope id")?.let { previousScope ->
            if (!previousScope.closed) {
                // The closed check avoids closing an already-closed scope; after close,
                // getOrCreateScope below builds a new scope whose scoped ChatStore is a new
                // instance.
                previousScope.close()
            }
        }
        val branchesScope = getKoin().getOrCreateScope("offer branches scope id", named("offer branches scope"))
        OfferBranchesViewModelImpl(
            resumeId,
            branchesScope.get<TargetHolderD>(),
            branchesScope.get<TargetHolderH>(),
            branchesScope.get<TargetHolderC>(),
            branchesScope.get<TargetHolderE>(),
            branchesScope.get<TargetHolderF>(),
            get<GetResumeUseCase>(),
            get<IndustrySelector>(),
            get<ResourceProvider>(),
        )
    }
    viewModel {
        // Joins the scope opened by the branches view model under the same id, so this screen
        // shares its ChatStore; if none exists yet, a new scope is created here and is only
        // replaced when the branches view model is created again.
        val branchesScope = getKoin().getOrCreateScope("offer branches scope id", named("offer branches scope"))
        OfferBranchesIndustryViewModelImpl(
            branchesScope.get<TargetHolderB>(),
            branchesScope.get<TargetHolderA>(),
            branchesScope.get<TargetHolderH>(),
            branchesScope.get<TargetHolderC>(),
            branchesScope.get<TargetHolderE>(),
            get<IndustrySelector>(),
        )
    }
    viewModel { (focusedIndustryIndex: Int) ->
        val branchesScope = getKoin().getOrCreateScope("offer branches scope id", named("offer branches scope"))
        // focusedIndustryIndex is passed through unchanged; any range check is left to the view
        // model.
        OfferBranchesSpecializationViewModelImpl(
            focusedIndustryIndex,
            branchesScope.get<TargetHolderB>(),
            branchesScope.get<TargetHolderA>(),
            branchesScope.get<TargetHolderH>(),
            branchesScope.get<TargetHolderC>(),
            branchesScope.get<TargetHolderG>(),
            branchesScope.get<TargetHolderE>(),
            get<IndustrySelector>(),
        )
    }
}
