package ru.melrivel.app2.components.network.apimodel.v4.feedback

import com.google.gson.annotations.SerializedName as b_2

/**
 * value is a bare Int; no range is enforced here.
 */
class ApiV4CreateResumeRating(
    @b_2("category_id")
    val categoryId: Int,
    @b_2("value")
    val value: Int,
)
