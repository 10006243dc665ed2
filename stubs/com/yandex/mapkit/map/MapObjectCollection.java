// Stand-in for Yandex MapKit (not served by any registry): the objects placed on the map; kept in a list, drawn nowhere.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Circle;
import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection {
    private final List<CircleMapObject> circles = new ArrayList<>();

    @NonNull
    public CircleMapObject addCircle(@NonNull Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        CircleMapObject object = new CircleMapObject(circle);
        circles.add(object);
        return object;
    }

    public void clear() {
        circles.clear();
    }
}
