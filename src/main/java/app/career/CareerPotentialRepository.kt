package app.career

import ru.melrivel.app2.features.search.domain.models.CareerPotentialData

/**
 * The career potential form: sends what the user's data holds (true when the server took it) and
 * reads the banner's data (null when the banner is not to be shown).
 */
interface CareerPotentialRepository {

    suspend fun createCareerPotentialForm(data: CareerPotentialData): Boolean

    suspend fun getCareerPotentialData(): CareerPotentialData?
}
