/*
 * Holds the key string that names the feedback screen's analytic scope.
 */
package ru.melrivel.app2.features.company.feedback;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {
    @NotNull
    public static final String ANALYTIC_SCOPE_SCREEN_NAME = "feedback_analytic_screen_name";
}
