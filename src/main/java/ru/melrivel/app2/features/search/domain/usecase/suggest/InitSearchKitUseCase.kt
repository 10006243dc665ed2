/*
 * Initializes the MapKit search component with the injected Context when invoked.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import android.content.Context
import com.yandex.mapkit.search.SearchFactory

class InitSearchKitUseCase(
    private val context: Context
) {

    operator fun invoke() {
        SearchFactory.initialize(context)
    }
}
