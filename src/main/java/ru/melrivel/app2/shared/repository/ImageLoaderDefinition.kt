/*
 * Koin factory that wraps the scope's unnamed Glide RequestManager in an ImageLoaderImpl, passed
 * as imageManager; params is ignored.
 */
package ru.melrivel.app2.shared.repository

import com.bumptech.glide.RequestManager
import org.koin.core.parameter.ParametersHolder
import imageloader.ImageLoaderImpl
import org.koin.core.scope.Scope

internal object ImageLoaderDefinition : Function2<Scope, ParametersHolder, ImageLoaderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ImageLoaderImpl {
        return ImageLoaderImpl(
            imageManager = scope.get<RequestManager>()
        )
    }
}
