package holders

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's portfolios to the additional-info screen.
 */
class PortfoliosHolder(@JvmField val dependency: ResumeDataRepository)
