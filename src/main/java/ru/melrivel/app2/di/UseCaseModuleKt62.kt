package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.cv.CvRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import phone.TrackerProvider

/**
 * The ParametersHolder argument is unused; CvRepository must be registered in scope.
 */
internal val trackerProviderDefinition: Scope.(ParametersHolder) -> TrackerProvider = {
    TrackerProvider(get<CvRepository>())
}
