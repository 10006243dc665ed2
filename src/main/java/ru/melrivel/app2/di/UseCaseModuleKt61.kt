package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.cv.CvRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import phone.AppUpdateManagerFactory

/**
 * AppUpdateManagerFactory and TrackerProvider both depend solely on CvRepository.
 */
internal val appUpdateManagerFactoryDefinition: Scope.(a_2) -> AppUpdateManagerFactory = {
    AppUpdateManagerFactory(get<CvRepository>())
}
