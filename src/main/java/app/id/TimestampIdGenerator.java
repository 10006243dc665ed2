package app.id;

import java.security.SecureRandom;

import kotlin.random.XorWowRandom;

public final class TimestampIdGenerator {
    private static final SecureRandom SEED_SOURCE = new SecureRandom();

    /**
     * The suffix depends on the timestamp and on fresh random seed bits, so two IDs made in the
     * same millisecond differ with high probability.
     */
    public static String generateTimestampId() {
        long timestamp = System.currentTimeMillis();
        int addr1 = (int) (timestamp & 0xFFFFFFFFL);
        int addr2 = (int) (timestamp >> 32);

        // Seed the generator from the current time and random bits and discard its first 64 values
        XorWowRandom random = new XorWowRandom();
        random.x = addr1;
        random.y = addr2;
        random.z = SEED_SOURCE.nextInt();
        random.w = SEED_SOURCE.nextInt();
        random.v = ~addr1;
        random.addend = (addr1 << 10) ^ (addr2 >>> 4);

        if ((addr1 | addr2 | ~addr1) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }

        for (int i = 0; i < 64; i++) {
            random.nextInt();
        }

        int randomSuffix = random.nextInt();
        // Example form: "<millis>_<int>". The suffix is a signed int and may start with a minus
        // sign.
        return timestamp + "_" + randomSuffix;
    }
}
