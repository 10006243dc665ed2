package app.database;

import app.async.AsyncOperation;

import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond;

/**
 * Maps one ViewedRejectedRespond to an AsyncOperation; the interface itself fixes no threading or
 * timing.
 */
public interface ViewedRejectedRespondInserter {
    AsyncOperation create(ViewedRejectedRespond viewedRejectedRespond);
}
