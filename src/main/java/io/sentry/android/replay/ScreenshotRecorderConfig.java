/*
 * Immutable value object holding a recording width and height, per-axis scale factors, a frame
 * rate and a bit rate. It has hand-written equals, hashCode and toString that cover all six fields
 * in declaration order. Two instances with the same values are equal and hash the same, so they
 * can be used as map keys or compared when checking whether the configuration changed.
 */
package io.sentry.android.replay;

public final class ScreenshotRecorderConfig {
    public final int recordingWidth;
    public final int recordingHeight;

    /**
     * Each scale factor is stored separately per axis, so the two may differ.
     */
    public final float scaleFactorX;
    public final float scaleFactorY;

    public final int frameRate;
    public final int bitRate;

    public ScreenshotRecorderConfig(
            final int recordingWidth,
            final int recordingHeight,
            final float scaleFactorX,
            final float scaleFactorY,
            final int frameRate,
            final int bitRate) {
        this.recordingWidth = recordingWidth;
        this.recordingHeight = recordingHeight;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. Integer.hashCode returns the int itself, so width 1 and
        // height 2 give 1 * 31 + 2 = 33 before the scale factors are mixed in. Float.hashCode
        // works on the float's bit pattern, which matches the Float.compare checks in equals.
        int result = Integer.hashCode(recordingWidth);
        result = 31 * result + Integer.hashCode(recordingHeight);
        result = 31 * result + Float.hashCode(scaleFactorX);
        result = 31 * result + Float.hashCode(scaleFactorY);
        result = 31 * result + Integer.hashCode(frameRate);
        result = 31 * result + Integer.hashCode(bitRate);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order inside parentheses after the class name.
        return "ScreenshotRecorderConfig(recordingWidth="
                + recordingWidth
                + ", recordingHeight="
                + recordingHeight
                + ", scaleFactorX="
                + scaleFactorX
                + ", scaleFactorY="
                + scaleFactorY
                + ", frameRate="
                + frameRate
                + ", bitRate="
                + bitRate
                + ')';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(o instanceof ScreenshotRecorderConfig)) {
            return false;
        }

        final ScreenshotRecorderConfig other = (ScreenshotRecorderConfig) o;
        if (this.recordingWidth != other.recordingWidth) {
            return false;
        }
        if (this.recordingHeight != other.recordingHeight) {
            return false;
        }
        // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.scaleFactorX, other.scaleFactorX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleFactorY, other.scaleFactorY) != 0) {
            return false;
        }
        if (this.frameRate != other.frameRate) {
            return false;
        }
        if (this.bitRate != other.bitRate) {
            return false;
        }
        return true;
    }
}
