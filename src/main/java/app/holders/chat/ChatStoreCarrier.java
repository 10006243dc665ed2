/*
 * Carries one ChatStore in a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreCarrier {
    public final ChatStore target;

    public ChatStoreCarrier(ChatStore chatStore) {
        this.target = chatStore;
    }
}
