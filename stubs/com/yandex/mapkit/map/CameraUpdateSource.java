// Stand-in for Yandex MapKit (not served by any registry): who moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateSource { GESTURES, APPLICATION }
