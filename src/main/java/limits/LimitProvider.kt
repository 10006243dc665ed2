package limits

import repository.LimitsRepository

/** Gives view models and use cases the limits repository (read as `repository` or `limits`). */
class LimitProvider(val repository: LimitsRepository) {

    val limits: LimitsRepository
        get() = repository
}
