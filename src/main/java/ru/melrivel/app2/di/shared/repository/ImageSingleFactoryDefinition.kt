/*
 * Builds an ImageSingleFactory with its requestManager resolved from the Koin scope by type, so
 * that definition must already be available there; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import app.file.load.ImageSingleFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageSingleFactoryDefinition : (Scope, ParametersHolder) -> ImageSingleFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageSingleFactory =
        ImageSingleFactory(
            requestManager = scope.get(),
        )
}
