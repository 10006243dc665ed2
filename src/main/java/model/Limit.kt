package model

/** How many items of one kind (resumes, career-assistant resumes, skills) a user may have. */
data class Limit(val count: Int) {
    /** The same count, under the name the resume-create check reads. */
    val value: Int
        get() = count
}
