/*
 * Declares a lookup of one Profession by its integer id, returned as an RxJava Single.
 */
package ru.melrivel.app2.shared.repository.career;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.profession.Profession;

public interface ProfessionRepository {
    @NotNull
    Single<Profession> getProfession(int professionId);
}
