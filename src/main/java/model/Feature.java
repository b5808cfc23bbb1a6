/*
 * Each constant bundles a feature's icon, its title, promo, description and button string ids, two
 * done-screen titles and the prefix of its ad placement, so one Feature value gives a screen
 * everything it shows. Code elsewhere relies on ordinals (the tests tap "timerDurations:" +
 * ordinal, Optimizer being 5), so a new constant must go at the end; inserting one shifts every
 * later ordinal.
 */
package model;

import com.powertools.fast.cleaner.R;

/**
 * The app's features. Callers switch on ordinals: 0 is JunkCleaner, 4 is SpamBlocker.
 */
public enum Feature {
    /**
     * Arguments are positional, seven resource ids and then the prefix; swapping two string ids
     * compiles but shows the wrong text.
     */
    JunkCleaner(R.drawable.ic_junk_cleaner, R.string.junk_cleaner_title, R.string.junk_cleaner_promo,
            R.string.junk_cleaner_description, R.string.junk_cleaner_button,
            R.string.junk_cleaner_done, R.string.junk_cleaner_already_done, "junk_"),
    PhoneBooster(R.drawable.ic_phone_booster, R.string.phone_booster_title, R.string.phone_booster_promo,
            R.string.phone_booster_description, R.string.phone_booster_button,
            R.string.phone_booster_done, R.string.phone_booster_already_done, "boost_"),
    BatterySaver(R.drawable.ic_battery_saver, R.string.battery_saver_title, R.string.battery_saver_promo,
            R.string.battery_saver_description, R.string.battery_saver_button,
            R.string.battery_saver_done, R.string.battery_saver_already_done, "battery_"),
    CpuCooler(R.drawable.ic_cpu_cooler, R.string.cpu_cooler_title, R.string.cpu_cooler_promo,
            R.string.cpu_cooler_description, R.string.cpu_cooler_button,
            R.string.cpu_cooler_done, R.string.cpu_cooler_already_done, "cooler_"),
    SpamBlocker(R.drawable.ic_spam_blocker, R.string.spam_blocker_title, R.string.spam_blocker_promo,
            R.string.spam_blocker_description, R.string.spam_blocker_button,
            R.string.spam_blocker_done, R.string.spam_blocker_already_done, "spam_"),
    Optimizer(R.drawable.ic_optimizer, R.string.optimizer_title, R.string.optimizer_promo,
            R.string.optimizer_description, R.string.optimizer_button,
            R.string.optimizer_done, R.string.optimizer_already_done, "optimizer_");

    public final int iconRes;
    public final int titleRes;
    /** Promo text; may hold "[SPAN_TEXT]" where a value is filled in. */
    public final int promoStrResId;
    /**
     * description and buttonText are string resource ids as well, though their names lack the Res
     * suffix.
     */
    public final int description;
    public final int buttonText;
    /**
     * doneTitleRes titles the done screen right after the feature runs; alreadyDoneTitleRes titles
     * it when the feature is tapped again soon after, as AppFeaturesTest checks.
     */
    public final int doneTitleRes;
    public final int alreadyDoneTitleRes;
    /** Prefix of the interstitial placement sent after this feature's screens. */
    public final String prefix;

    Feature(int iconRes, int titleRes, int promoStrResId, int description, int buttonText,
            int doneTitleRes, int alreadyDoneTitleRes, String prefix) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.promoStrResId = promoStrResId;
        this.description = description;
        this.buttonText = buttonText;
        this.doneTitleRes = doneTitleRes;
        this.alreadyDoneTitleRes = alreadyDoneTitleRes;
        this.prefix = prefix;
    }
}
