/*
 * Builds the resume-position ScheduleClickListener from the scope's ResponseApi; parameters
 * supplied at injection are ignored by the lambda.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import response.ResponseApi

internal val responseScheduleClickListenerDefinition: Scope.(ParametersHolder) -> ScheduleClickListener = {
    ScheduleClickListener(get<ResponseApi>())
}
