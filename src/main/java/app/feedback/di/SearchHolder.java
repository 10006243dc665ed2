/*
 * Holds one ZalneViaState, given to the constructor and exposed as search.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class SearchHolder {
	public final ZalneViaState search;

	public SearchHolder(ZalneViaState contractAcceptService) {
		this.search = contractAcceptService;
	}
}
