// Stand-in for AppMetrica's AdRevenue: the revenue of one paid ad event.
package com.yandex.metrica;

import java.util.Currency;

public final class AdRevenue {
    public final long adRevenueMicros;
    public final Currency currency;
    public final String adNetwork;
    public final AdType adType;
    public final String adUnitId;
    public final String adUnitName;
    public final String precision;

    AdRevenue(Builder builder) {
        this.adRevenueMicros = builder.adRevenueMicros;
        this.currency = builder.currency;
        this.adNetwork = builder.adNetwork;
        this.adType = builder.adType;
        this.adUnitId = builder.adUnitId;
        this.adUnitName = builder.adUnitName;
        this.precision = builder.precision;
    }

    public static Builder newBuilder(long adRevenueMicros, Currency currency) {
        return new Builder(adRevenueMicros, currency);
    }

    public static final class Builder {
        final long adRevenueMicros;
        final Currency currency;
        String adNetwork;
        AdType adType;
        String adUnitId;
        String adUnitName;
        String precision;

        Builder(long adRevenueMicros, Currency currency) {
            this.adRevenueMicros = adRevenueMicros;
            this.currency = currency;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdUnitName(String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        public Builder withPrecision(String precision) {
            this.precision = precision;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
