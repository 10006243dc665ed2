/*
 * Holds one ZalneViaState, given to the constructor and exposed as language.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class LanguageHolder {
	public final ZalneViaState language;

	public LanguageHolder(ZalneViaState contractAcceptService) {
		this.language = contractAcceptService;
	}
}
