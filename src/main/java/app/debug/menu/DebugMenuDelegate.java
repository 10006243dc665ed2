/*
 * Declares what a debug menu needs from its host: performRequest takes a DebugRequest in
 * continuation-passing form and returns an Object, and getDebugStorage exposes a DebugStorageFlow.
 */
package app.debug.menu;

import app.mapping.Continuation;

import requests.DebugRequest;

import ru.melrivel.app2.shared.debug.storage.DebugStorageFlow;

import core.Unit;

public interface DebugMenuDelegate {

    Object performRequest(DebugRequest request, Continuation<? super Unit> continuation);

    DebugStorageFlow getDebugStorage();
}
