/*
 * An empty final class with no fields, constructors or methods declared.
 */
package app.metrics2;

public final class MetricsEmpty {}
