package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.cv.CvRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import phone.TrackerProvider

/**
 * The a_2 argument is unused; CvRepository must be registered in scope.
 */
internal val trackerProviderDefinition: Scope.(a_2) -> TrackerProvider = {
    TrackerProvider(get<CvRepository>())
}
