/*
 * Base callback whose onLocationResult does nothing; subclasses override it, and the result passed
 * in may be null.
 */
package ru.melrivel.app2.components.services.location;

import org.jetbrains.annotations.Nullable;

public class MelrivelLocationCallback {
    public void onLocationResult(@Nullable MelrivelLocationResult locationResult) {
    }
}
