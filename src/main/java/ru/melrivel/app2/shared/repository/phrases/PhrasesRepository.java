/*
 * Declares a lookup that takes one or more keys as varargs and emits the matching phrase list
 * once.
 */
package ru.melrivel.app2.shared.repository.phrases;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.phrases.Phrase;

public interface PhrasesRepository {

    @NotNull
    Single<List<Phrase>> getHint(@NotNull String... key);

}
