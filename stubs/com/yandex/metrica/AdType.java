// Stand-in for AppMetrica's AdType: the kind of ad an AdRevenue is for.
package com.yandex.metrica;

public enum AdType {
    /**
     * Only BANNER here; the real enum also has kinds such as INTERSTITIAL and NATIVE.
     */
    BANNER
}
