/*
 * Callbacks for session changes. A start gets the previous session, possibly null, and the
 * non-null new one; a finish gets a nullable session.
 */
package ru.melrivel.app2.components.session;

import org.jetbrains.annotations.NotNull;
import session.Session;
import org.jetbrains.annotations.Nullable;

public interface SessionListener {

    void onSessionStarted(@Nullable Session oldSession, @NotNull Session newSession);

    void onSessionFinished(@Nullable Session session);
}
