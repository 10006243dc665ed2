/*
 * One schedule entry with an id and a name; Gson reads nameCase from the name_case key, and it may
 * be null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.schedule

import com.google.gson.annotations.SerializedName

internal data class ApiV5ScheduleItem(
		val id: Int,
		val name: String,
		@SerializedName("name_case")
		val nameCase: String?
)
