/*
 * Wraps one ChatStore in a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreBox {
    public final ChatStore target;

    public ChatStoreBox(ChatStore chatStore) {
        this.target = chatStore;
    }
}
