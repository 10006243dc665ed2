/*
 * Holds one ZalneViaState, given to the constructor and exposed as contact.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class ContactHolder {
	public final ZalneViaState contact;

	public ContactHolder(ZalneViaState contractAcceptService) {
		this.contact = contractAcceptService;
	}
}
