/*
 * Declares the operations a map wrapper offers: a traffic toggle, three listener setters, two add
 * methods that return handle objects, setters and getters for the camera, and getters for a
 * projection and a location provider. No state or call order is fixed by the interface itself.
 */
package map;

import app.banner.items.StickyBannerEventListener;
import app.di.holders.EnumSetFactory;
import app.holders.IdPool;
import app.location.LocationProvider;

import ru.melrivel.app2.components.services.google.map.model.GoogleCameraPosition;

import wc.q_2;

public interface GoogleMapWrapper {

    void setTrafficEnabled(boolean enabled);

    /**
     * Click and camera-move listeners are Kotlin Function0 values, so a Java caller supplies an
     * object whose invoke() takes no arguments and returns q_2.
     */
    void setOnMapClickListener(kotlin.jvm.functions.Function0<q_2> listener);

    EnumSetFactory addMarker(StickyBannerEventListener options);

    void setOnCameraMoveListener(kotlin.jvm.functions.Function0<q_2> listener);

    void setMapStyle(CameraUpdate style);

    Xw.b_2 addCircle(Zh.b_2 options);

    void setOnMarkerClickListener(Yh.c_2 listener);

    void setCameraPosition(CameraUpdate update);

    IdPool getProjection();

    GoogleCameraPosition getCameraPosition();

    LocationProvider getLocationProvider();
}
