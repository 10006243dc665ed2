// Stand-in for Yandex MapKit (not served by any registry): how a camera move is animated (the empty map moves at once).
package com.yandex.mapkit;

import androidx.annotation.NonNull;

public class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(@NonNull Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
