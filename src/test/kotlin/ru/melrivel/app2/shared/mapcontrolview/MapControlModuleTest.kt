/*
 * Builds an isolated Koin application from mapControlModule plus a camera-update factory, resolves
 * the zoom control view model and presses its buttons. Each press passes a position at zoom 10.
 * The view model's newPosition then carries the stepped zoom.
 */
package ru.melrivel.app2.shared.mapcontrolview

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.shared.mapcontrolview.di.mapControlModule
import ru.melrivel.app2.shared.mapcontrolview.presentation.zoom.control.ZoomControlViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapControlModuleTest {

    /**
     * The factory stores latLng and zoom exactly as given, so the zoom read back is the one the
     * view model computed.
     */
    private val cameraUpdates = object : MelrivelCameraUpdateFactory {
        override fun newLatLng(latLng: MelrivelLatLng) = MelrivelCameraUpdate(latLng, null)
        override fun newLatLngZoom(latLng: MelrivelLatLng, zoom: Float) = MelrivelCameraUpdate(latLng, zoom)
        override fun zoomTo(zoom: Float) = MelrivelCameraUpdate(null, zoom)
    }

    private fun position(zoom: Float) = object : MelrivelCameraPosition {
        override val latLng = MelrivelLatLng(55.75, 37.62)
        override val zoom = zoom
    }

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun zoomButtonsOfTheModulesViewModelStepTheCurrentZoomByOneAndAHalf() {
        val koin = koinApplication {
            modules(mapControlModule, module { factory<MelrivelCameraUpdateFactory> { cameraUpdates } })
        }.koin
        // The implementation is looked up by name and resolved by its KClass, the key under which
        // the module provides it.
        val implClass = Class.forName(
            "ru.melrivel.app2.shared.mapcontrolview.presentation.zoom.control.ZoomControlViewModelImpl"
        ).kotlin
        val viewModel = koin.get<Any>(implClass) as ZoomControlViewModel

        viewModel.onPlusClick(position(10f))
        // newPosition is read only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        // 10 + 1.5 = 11.5.
        assertEquals(11.5f, viewModel.newPosition.value?.zoom)

        viewModel.onMinusClick(position(10f))
        shadowOf(Looper.getMainLooper()).idle()
        // 10 − 1.5 = 8.5. Each press steps from the position passed in, not from the previous
        // result of 11.5.
        assertEquals(8.5f, viewModel.newPosition.value?.zoom)
    }
}
