/*
 * Holds one ZalneViaState, exposed through the final field chat.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class ChatHolder {
	public final ZalneViaState chat;

	public ChatHolder(ZalneViaState contractAcceptService) {
		this.chat = contractAcceptService;
	}
}
