/*
 * References one ChatStore through a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreRef {
    public final ChatStore target;

    public ChatStoreRef(ChatStore chatStore) {
        this.target = chatStore;
    }
}
