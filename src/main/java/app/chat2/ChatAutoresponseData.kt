package app.chat2

/**
 * The private constructor keeps the position first; only the secondary constructor is public.
 */
data class ChatAutoresponseData private constructor(
    val resumePosition: String?,
    val resumeId: Int?,
) {
    // Callers pass the resume id first; the properties keep the position first.
    constructor(resumeId: Int?, resumePosition: String?) : this(resumePosition, resumeId)
}
