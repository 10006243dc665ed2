/*
 * Holds one ZalneViaState, given to the constructor and exposed as experience.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class ExperienceHolder {
	public final ZalneViaState experience;

	public ExperienceHolder(ZalneViaState contractAcceptService) {
		this.experience = contractAcceptService;
	}
}
