/*
 * Keeps one ChatStore in a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreKeeper {
    public final ChatStore target;

    public ChatStoreKeeper(ChatStore chatStore) {
        this.target = chatStore;
    }
}
