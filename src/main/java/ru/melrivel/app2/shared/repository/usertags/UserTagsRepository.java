/*
 * Declares loading and saving of user tags as a Gson JsonArray, plus a BehaviorSubject that
 * reports whether saving has happened. Being a BehaviorSubject, it replays its latest value to
 * each new subscriber.
 */
package ru.melrivel.app2.shared.repository.usertags;

import com.google.gson.JsonArray;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

public interface UserTagsRepository {
    @NotNull
    Single<JsonArray> getUserTags();

    /**
     * The Completable signals success by completing and failure through onError, with no value
     * emitted.
     */
    @NotNull
    Completable saveUserTagsList(@NotNull JsonArray userTagsList);

    /** Emits true once the user tags have been saved. */
    @NotNull
    BehaviorSubject<Boolean> isSaveUserTags();
}
