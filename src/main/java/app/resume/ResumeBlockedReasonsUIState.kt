/*
 * Screen state pairing a loading flag with blocked-reason texts for a resume.
 */
package app.resume

data class ResumeBlockedReasonsUIState(val isLoading: Boolean, val reasons: List<String>)
