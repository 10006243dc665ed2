/*
 * Supplies the Resources singleton by resolving a Context from the same scope and reading its
 * resources; the parameters holder is ignored.
 */
package app.di.modules

import android.content.Context
import android.content.res.Resources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourcesDefinition : Function2<Scope, ParametersHolder, Resources> {
    override operator fun invoke(
        single: Scope,
        it: ParametersHolder
    ): Resources {
        return single.get<Context>().resources
    }
}
