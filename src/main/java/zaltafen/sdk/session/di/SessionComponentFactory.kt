/*
 * Defines provider lambdas that build session components, each resolving its dependencies from
 * GlobalDi when invoked and returning the result typed as Any. The timer manager provider needs no
 * dependencies, and the repository wraps an implementation built from ConfigFetcher. Both use
 * cases take the storage, the generator and the timer manager. The interactor combines both use
 * cases with SharedPreferences, the timer manager and the generator.
 */
package zaltafen.sdk.session.di

import sessiontimer.TimerManager
import android.content.SharedPreferences
import config.ConfigFetcher
import sessiondata.SessionIdRepositoryImpl
import sessionrepository.SessionIdRepository
import zaltafen.sdk.global.di.GlobalDi
import zaltafen.sdk.session.data.utils.TimerManagerImpl
import zaltafen.sdk.session.domain.interactors.SessionIDInteractor
import sessionstorage.SessionIdStorage
import idgenerator.IdGenerator
import usecases.DeleteIDUseCase
import usecases.UpdateIDUseCase

public val deleteIDUseCaseProvider: () -> Any = {
    val idGenerator = GlobalDi.resolve<IdGenerator>()
    val timerManager = GlobalDi.resolve<TimerManager>()
    val sessionIdStorage = GlobalDi.resolve<SessionIdStorage>()

    DeleteIDUseCase(
        sessionIDStorage = sessionIdStorage,
        sessionIDGenerator = idGenerator,
        timerManager = timerManager
    )
}

/**
 * Resolves both use cases built by the other providers along with three more dependencies, so all
 * of them must be resolvable whenever this lambda runs.
 */
public val sessionIDInteractorProvider: () -> Any = {
    val updateIDUseCase = GlobalDi.resolve<UpdateIDUseCase>()
    val deleteIDUseCase = GlobalDi.resolve<DeleteIDUseCase>()
    val timerManager = GlobalDi.resolve<TimerManager>()
    val idGenerator = GlobalDi.resolve<IdGenerator>()
    val sharedPreferences = GlobalDi.resolve<SharedPreferences>()

    SessionIDInteractor(
        updateIDUseCase = updateIDUseCase,
        deleteIDUseCase = deleteIDUseCase,
        sharedPreferences = sharedPreferences,
        timerManager = timerManager,
        idGenerator = idGenerator
    )
}

public val sessionIDRepositoryProvider: () -> Any = {
    val configFetcher = GlobalDi.resolve<ConfigFetcher>()

    val repository = SessionIdRepository(SessionIdRepositoryImpl(configFetcher = configFetcher))
    repository
}

/**
 * Builds a new TimerManagerImpl on every invocation and resolves nothing.
 */
public val timerManagerProvider: () -> Any = {
    val timerManager = TimerManagerImpl()
    timerManager
}

/**
 * Although the local is named sessionIdRepository, it is resolved as SessionIdStorage, the same
 * type the delete use case receives.
 */
public val updateIDUseCaseProvider: () -> Any = {
    val sessionIdRepository = GlobalDi.resolve<SessionIdStorage>()
    val idGenerator = GlobalDi.resolve<IdGenerator>()
    val timerManager = GlobalDi.resolve<TimerManager>()

    UpdateIDUseCase(
        sessionIDStorage = sessionIdRepository,
        sessionIDGenerator = idGenerator,
        timerManager = timerManager
    )
}
