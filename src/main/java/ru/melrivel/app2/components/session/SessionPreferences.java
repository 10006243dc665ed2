/*
 * Reads and writes one saved session; both the getter and the setter allow null.
 */
package ru.melrivel.app2.components.session;

import org.jetbrains.annotations.Nullable;
import session.Session;

public interface SessionPreferences {

    @Nullable
    Session getSavedSession();

    void setSavedSession(@Nullable Session session);
}
