/*
 * Enum with a single constant, SM; the Keep annotation retains it during code shrinking.
 */
package ru.melrivel.app2.ui.screen.rating;

import androidx.annotation.Keep;

@Keep
public enum RatingType {
    SM
}
