// Stand-in for Yandex MapKit (not served by any registry): an error reported by MapKit.
package com.yandex.runtime;

import androidx.annotation.NonNull;

public class Error {
    private final String message;

    public Error(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "Error(" + message + ")";
    }
}
