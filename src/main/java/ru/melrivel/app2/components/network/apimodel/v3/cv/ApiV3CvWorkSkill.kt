package ru.melrivel.app2.components.network.apimodel.v3.cv

/**
 * Формат ключевого навыка
 *
"workSkills" : [
     {
     "name": "1C"
     },
     {
     "name": "Продажи"
     }
   ]
 */
data class ApiV3CvWorkSkill(
    val name: String? = null
)
