/*
 * Holds one ZalneViaState, given to the constructor and exposed as salary.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class SalaryHolder {
	public final ZalneViaState salary;

	public SalaryHolder(ZalneViaState contractAcceptService) {
		this.salary = contractAcceptService;
	}
}
