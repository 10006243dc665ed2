package app.handler

/**
 * The type that [CallbackMessageHandler] is known by: a Handler that runs the Runnable registered
 * for a message's what code.
 */
interface MessageHandlerBase
