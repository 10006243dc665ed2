/*
 * Loads a profession by id from ProfessionRepository and wraps it in an Optional.
 */
package ru.melrivel.app2.shared.usecase.profession

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.Profession
import ru.melrivel.app2.shared.repository.career.ProfessionRepository
import java.util.Optional

class GetProfessionSalariesUseCase(
    private val professionRepository: ProfessionRepository
) {
    companion object {
        const val SALARY_MAX_COUNT = 9
    }

    /**
     * Any repository error becomes Optional.empty, so this Single never errors; for example, a
     * failed lookup of id 5 emits empty instead of failing.
     */
    operator fun invoke(professionId: Int): Single<Optional<Profession>> {
        return professionRepository.getProfession(professionId)
            .map { Optional.of(it) }
            .onErrorReturn { Optional.empty<Profession>() }
    }
}
