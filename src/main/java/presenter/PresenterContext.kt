package presenter

import app.search5.SortStateHolder

/**
 * What the position suggest view models page through: the profession suggest source.
 */
class PresenterContext(val professionRepository: SortStateHolder)
