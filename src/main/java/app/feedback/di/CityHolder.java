/*
 * Holds one ZalneViaState, exposed through the final field city.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class CityHolder {
	public final ZalneViaState city;

	public CityHolder(ZalneViaState contractAcceptService) {
		this.city = contractAcceptService;
	}
}
