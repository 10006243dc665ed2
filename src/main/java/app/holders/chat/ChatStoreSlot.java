/*
 * Stores one ChatStore in a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreSlot {
    public final ChatStore target;

    public ChatStoreSlot(ChatStore chatStore) {
        this.target = chatStore;
    }
}
