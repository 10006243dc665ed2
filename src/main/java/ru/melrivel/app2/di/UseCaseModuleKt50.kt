/*
 * Builds the resume-position ScheduleClickListener from a TokenSupplier resolved in the scope;
 * parameters passed at injection time are ignored.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import app.factory.TokenSupplier

internal val tokenScheduleClickListenerDefinition: Scope.(ParametersHolder) -> ScheduleClickListener = {
    ScheduleClickListener(get<TokenSupplier>())
}
