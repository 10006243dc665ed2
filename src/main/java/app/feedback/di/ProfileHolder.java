/*
 * Holds one ZalneViaState, given to the constructor and exposed as profile.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class ProfileHolder {
	public final ZalneViaState profile;

	public ProfileHolder(ZalneViaState contractAcceptService) {
		this.profile = contractAcceptService;
	}
}
