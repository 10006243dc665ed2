// Stand-in for Yandex MapKit (not served by any registry): a map view that shows an empty area.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.mapkit.map.Map;

public class MapView extends FrameLayout {
    private final Map map = new Map();

    public MapView(@Nullable Context context) {
        this(context, null);
    }

    public MapView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    public Map getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
