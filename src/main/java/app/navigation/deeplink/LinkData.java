/*
 * Abstract base with no members for the link types in this package.
 */
package app.navigation.deeplink;

public abstract class LinkData {
}
