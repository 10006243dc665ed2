package analytics

import ru.melrivel.app2.components.models.education.DataEducation

/**
 * The education entry as the "additionally" text of an analytics event; null fields print as
 * "null".
 */
fun DataEducation.toAnalyticsString(): String =
    "{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", speciality='" + speciality + '\'' +
        ", finishedAt=" + finishedAt +
        ", level=" + level?.name +
        "}"
