package mapping

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.ContactsData
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Contacts
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4ContactsData
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill

/** The resume's contacts as the v4 API sends them. */
fun Contacts.toApiV4Contacts() = ApiV4Contacts(email?.toApiV4ContactsData(), phone?.toApiV4ContactsData())

private fun ContactsData.toApiV4ContactsData() = ApiV4ContactsData(id, value, isConfirmed)

/** A skill of the resume as the v4 API sends it. */
fun ProfessionalSkill.toApiSkill() = ApiV4Skill(id, name)
