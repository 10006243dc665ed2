/*
 * Builds a ReportBuilder around the SyncSource resolved from the given Koin scope, which is passed
 * as its only argument.
 */
package app.di2

import app.report.ReportBuilder
import app.sync.SyncSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun SingleWrapperDefinition2(scope: Scope, params: ParametersHolder): ReportBuilder {
    return ReportBuilder(
        scope.get<SyncSource>()
    )
}
