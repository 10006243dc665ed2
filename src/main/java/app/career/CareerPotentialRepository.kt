package app.career

import ru.melrivel.app2.features.search.domain.models.CareerPotentialData

interface CareerPotentialRepository {

    /**
     * Returns null data inside the outcome when nothing is stored.
     */
    suspend fun loadCareerPotential(): Outcome<CareerPotentialData?>

    suspend fun saveCareerPotential(careerPotentialData: CareerPotentialData): Outcome<Unit>
}
