/*
 * A one-argument function object for building Remote Config settings: invoke receives the settings
 * builder, sets its minimum fetch interval to the library's default value, and returns Unit.
 */
package app.promo;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One shared settings block that copies the default minimum fetch interval into the builder's minimum fetch interval.
 */
public final class RemoteConfigSettingsInit extends Lambda implements Function1 {
    /**
     * It has no state, so one shared instance serves every caller.
     */
    public static final RemoteConfigSettingsInit defaultSettings = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        FirebaseRemoteConfigSettings.Builder newSettingsBuilder = (FirebaseRemoteConfigSettings.Builder) builder;

        Intrinsics.checkNotNullParameter(newSettingsBuilder, "$this$remoteConfigSettings");

        long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // A negative interval throws IllegalArgumentException naming the value; otherwise the
        // builder is updated and Unit is returned.
        if (minimumFetchIntervalInSeconds >= 0) {
            newSettingsBuilder.setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds);

            return Unit.INSTANCE;
        } else {
            throw new IllegalArgumentException(
                    "Minimum interval between fetches has to be a non-negative number. "
                            + minimumFetchIntervalInSeconds + " is an invalid argument");
        }
    }
}
