/*
 * Single-method contract that maps one float value to another.
 */
package app.gesture;

public interface FloatConverter {
    float scaleFloat(float value);
}
