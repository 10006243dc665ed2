/*
 * Creates a CalendarAdapter from a SessionUpdateSource looked up in the Koin scope, ignoring any
 * parameters passed at resolution time.
 */
package app.di2

import calendar.CalendarAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.update.SessionUpdateSource

object FactoryCalendarDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return CalendarAdapter(scope.get<SessionUpdateSource>())
    }
}
