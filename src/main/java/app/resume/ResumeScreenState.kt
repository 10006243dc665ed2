package app.resume

/**
 * State of the resume screen: the general resume view (GeneralResumeUIState) or the autoresponse
 * view (AutoresponseResumeUIState); the screen casts it to the one it shows.
 */
sealed interface ResumeScreenState
