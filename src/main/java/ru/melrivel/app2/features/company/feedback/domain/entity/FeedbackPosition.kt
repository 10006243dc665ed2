package ru.melrivel.app2.features.company.feedback.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Position the feedback author held in the company, as chosen in the profession suggester.
 */
@Parcelize
data class FeedbackPosition(
    val id: Int,
    val name: String
) : Parcelable
