/*
 * Holds one ZalneViaState, given to the constructor and exposed as education.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class EducationHolder {
	public final ZalneViaState education;

	public EducationHolder(ZalneViaState contractAcceptService) {
		this.education = contractAcceptService;
	}
}
