package holders

import storage.ResumeStorage

/**
 * Hands the resume draft's general data (names, contacts, birthday, city, citizenship) to the
 * general-info screen.
 */
class GeneralDataHolder(@JvmField val dependency: ResumeStorage)
