package app.promo;

import mc.s_2;

import zc.k_2;

/**
 * One shared settings block that copies b_2.j into the builder's minimum fetch interval.
 */
public final class RemoteConfigSettingsInit extends zc.l_2 implements yc.l_2 {
    public static final RemoteConfigSettingsInit defaultSettings = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        q8.i_2.a_2 newSettingsBuilder = (q8.i_2.a_2) obj;

        k_2.f(newSettingsBuilder, "$this$remoteConfigSettings");

        long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.b_2.j;
        // Zero is accepted. A negative interval throws IllegalArgumentException.
        if (minimumFetchIntervalInSeconds >= 0) {
            newSettingsBuilder.b = minimumFetchIntervalInSeconds;

            return s_2.a;
        } else {
            throw new IllegalArgumentException(
                    "Minimum interval between fetches has to be a non-negative number. "
                            + minimumFetchIntervalInSeconds + " is an invalid argument");
        }
    }
}
