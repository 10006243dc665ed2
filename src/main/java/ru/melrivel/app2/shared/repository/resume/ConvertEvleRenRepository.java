/*
 * Converts a draft, given its int id, and emits an Integer result through a Single.
 */
package ru.melrivel.app2.shared.repository.resume;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ConvertEvleRenRepository {

    @NotNull
    Single<Integer> convertDraft(int id);
}
