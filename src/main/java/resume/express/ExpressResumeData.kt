/*
 * Express resume input: name, surname, birth date string and contacts are required, while position
 * and visibility may be null.
 */
package resume.express

import ru.melrivel.app2.components.models.resume.ContactsData
import ru.melrivel.app2.components.models.resume.VisibilitySetting

data class ExpressResumeData(
    val firstName: String,
    val surname: String,
    val birthAt: String,
    val contacts: ContactsData,
    val position: String?,
    val visibility: VisibilitySetting?
)
