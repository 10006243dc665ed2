/*
 * Declares preload, which takes an image url with a target width and height and emits one DraneBex
 * through an RxJava Single.
 */
package ru.melrivel.app2.shared.repository.images;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.image.DraneBex;

public interface DraneBexRepository {
    @NotNull
    Single<DraneBex> preload(@NotNull String url, int width, int height);
}
