/*
 * Holds one ZalneViaState, given to the constructor and exposed as address.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class AddressHolder {
	public final ZalneViaState address;

	public AddressHolder(ZalneViaState contractAcceptService) {
		this.address = contractAcceptService;
	}
}
