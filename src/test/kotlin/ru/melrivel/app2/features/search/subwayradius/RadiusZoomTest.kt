/*
 * Calls RadiusFragmentViewModelImpl.zoomForRadius directly, with no app booted. A null or zero
 * radius gives the zoom 10.3 and a radius of 5 gives about 11.39. The zoom must strictly fall
 * along RADIUS_VALUES.
 */
package ru.melrivel.app2.features.search.subwayradius

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.features.search.presentation.subwayradius.radius.RadiusFragmentViewModelImpl

class RadiusZoomTest {

    @Test
    fun noRadiusGivesDefaultZoomAndWiderRadiusZoomsOut() {
        assertEquals(10.3f, RadiusFragmentViewModelImpl.zoomForRadius(null), 0.001f)
        assertEquals(10.3f, RadiusFragmentViewModelImpl.zoomForRadius(0), 0.001f)
        assertEquals(11.39f, RadiusFragmentViewModelImpl.zoomForRadius(5), 0.01f)
        val zooms = RadiusFragmentViewModelImpl.RADIUS_VALUES.map { RadiusFragmentViewModelImpl.zoomForRadius(it) }
        // Any neighbouring pair with an equal or larger zoom fails this check.
        assertTrue(zooms.zipWithNext().all { (near, far) -> far < near })
    }
}
