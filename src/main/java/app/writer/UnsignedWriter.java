/*
 * JsonComposer that writes byte, short, int and long values as unsigned decimal digits; the
 * unsigned flag only chooses whether those digits go out through printQuoted or print.
 */
package app.writer;

public final class UnsignedWriter extends JsonComposer {

    public final boolean unsigned;

    public UnsignedWriter(
        TextSink sink,
        boolean unsigned
    ) {
        super(sink);
        this.unsigned = unsigned;
    }

    @Override
    public void writeByte(
        byte value
    ) {
        // Masking with 0xFF gives 0 to 255 either way, so byte -1 prints 255.
        if (this.unsigned) {
            this.printQuoted(String.valueOf(value & 0xFF));
        } else {
            this.print(String.valueOf(value & 0xFF));
        }
    }

    @Override
    public void writeInt(
        int value
    ) {
        // Masking the widened int with 0xFFFFFFFFL gives 0 to 4294967295, so int -1 prints
        // 4294967295.
        if (this.unsigned) {
            this.printQuoted(
                Long.toString(
                    (long) value & 0xFFFFFFFFL,
                    10
                )
            );
        } else {
            this.print(
                Long.toString(
                    (long) value & 0xFFFFFFFFL,
                    10
                )
            );
        }
    }

    @Override
    public void writeLong(
        long value
    ) {
        boolean unsigned = this.unsigned;
        int start = 63;
        String text = "0";
        // Zero keeps the preset "0", and positive values need no unsigned handling.
        if (unsigned) {
            if (value != 0L) {
                if (value > 0L) {
                    text = Long.toString(value, 10);
                } else {
                    // Negative as signed: emit the unsigned decimal digits from the end
                    char[] digits = new char[64];
                    // Shifting right once and then dividing by 5 equals an unsigned divide by 10,
                    // which a signed divide cannot do when the top bit is set.
                    long quotient = (value >>> 1) / 5;
                    long radix = 10;
                    // The last digit is the value minus ten times the quotient: for -1, unsigned
                    // 18446744073709551615, the quotient is 1844674407370955161, the product wraps
                    // to -6, and the digit is 5.
                    digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
                    // Fills the remaining digits right to left; the quotient is always positive
                    // here, so at least one more digit is written.
                    for (; quotient > 0L; quotient /= radix) {
                        start--;
                        digits[start] = Character.forDigit((int) (quotient % radix), 10);
                    }
                    text = new String(digits, start, 64 - start);
                }
            }
            this.printQuoted(text);
        } else {
            if (value != 0L) {
                if (value > 0L) {
                    text = Long.toString(value, 10);
                } else {
                    // Negative as signed: emit the unsigned decimal digits from the end
                    char[] digits = new char[64];
                    long quotient = (value >>> 1) / 5;
                    long radix = 10;
                    digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
                    for (; quotient > 0L; quotient /= radix) {
                        start--;
                        digits[start] = Character.forDigit((int) (quotient % radix), 10);
                    }
                    text = new String(digits, start, 64 - start);
                }
            }
            this.print(text);
        }
    }

    @Override
    public void writeShort(
        short value
    ) {
        // Masking with 0xFFFF gives 0 to 65535 either way, so short -1 prints 65535.
        if (this.unsigned) {
            this.printQuoted(String.valueOf(value & 0xFFFF));
        } else {
            this.print(String.valueOf(value & 0xFFFF));
        }
    }
}
