/*
 * Empty final class whose only member is a static field holding one shared instance.
 */
package vacancy;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
