/*
 * Creates the b_2 singleton with a RetryPolicy of 8, then sets its d field to q1.b_2.BASIC before
 * returning it; the parameters holder is ignored.
 */
package app.di.modules

import Gf.b_2
import common.RetryPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasicConfigDefinition : Function2<Scope, ParametersHolder, b_2> {
    override operator fun invoke(single: Scope, parametersHolder: ParametersHolder): b_2 {
        return b_2(RetryPolicy(8)).also { it.d = q1.b_2.BASIC }
    }
}
