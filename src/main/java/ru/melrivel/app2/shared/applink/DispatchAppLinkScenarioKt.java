/*
 * Declares an empty final class with no fields, methods or state.
 */
package ru.melrivel.app2.shared.applink;

public final class DispatchAppLinkScenarioKt {
}
