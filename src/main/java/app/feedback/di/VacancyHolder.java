/*
 * Holds one ZalneViaState, given to the constructor and exposed as vacancy.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class VacancyHolder {
	public final ZalneViaState vacancy;

	public VacancyHolder(ZalneViaState contractAcceptService) {
		this.vacancy = contractAcceptService;
	}
}
