/*
 * A stateless AutoresponseError with no members, shared through its single instance.
 */
package app.autoresponse5;

public final class EmptyAutoresponseHandler implements AutoresponseError {

    public static final EmptyAutoresponseHandler instance = new EmptyAutoresponseHandler();
}
