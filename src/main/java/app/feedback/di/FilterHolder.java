/*
 * Holds one ZalneViaState, given to the constructor and exposed as filter.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class FilterHolder {
	public final ZalneViaState filter;

	public FilterHolder(ZalneViaState contractAcceptService) {
		this.filter = contractAcceptService;
	}
}
