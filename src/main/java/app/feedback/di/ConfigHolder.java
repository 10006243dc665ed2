/*
 * Holds one ZalneViaSubmitter, given to the constructor and exposed as config.
 */
package app.feedback.di;

import app.async.ZalneViaSubmitter;

public final class ConfigHolder {
	public final ZalneViaSubmitter config;

	public ConfigHolder(ZalneViaSubmitter contractAcceptService) {
		this.config = contractAcceptService;
	}
}
