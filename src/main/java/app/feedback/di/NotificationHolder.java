/*
 * Holds one ZalneViaState, given to the constructor and exposed as the notification field.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class NotificationHolder {
	public final ZalneViaState notification;

	public NotificationHolder(ZalneViaState contractAcceptService) {
		this.notification = contractAcceptService;
	}
}
