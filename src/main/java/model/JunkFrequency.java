/*
 * Maps between a frequency number, its stored name and its label through two arrays that share one
 * index, the number minus one; for example, 3 is NAMES[2], "Every7Days".
 */
package model;

import com.powertools.fast.cleaner.R;

/**
 * The app's junk-scan frequency, kept as a number: 1 = every day, 2 = every 3 days, 3 = every 7
 * days, 4 = never. It is stored under "junk_frequency" by its name.
 */
public final class JunkFrequency {
    private static final String[] NAMES = {"EveryDay", "Every3Days", "Every7Days", "Never"};
    private static final int[] LABELS = {R.string.frequency_every_day, R.string.frequency_every_3_days, R.string.frequency_every_7_days, R.string.frequency_never};

    /** The stored name of a frequency number. */
    public static String name(int frequency) {
        // frequency must be 1 to 4; 0 or 5 falls outside the array and throws
        // ArrayIndexOutOfBoundsException.
        return NAMES[frequency - 1];
    }

    /** The frequency number of a stored name; a name that is not known counts as every day. */
    public static int fromName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            // equals is called on the array entry, so a null name matches nothing and yields 1.
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        return 1;
    }

    /** The label shown for a frequency number. */
    public static int label(int frequency) {
        return LABELS[frequency - 1];
    }
}
