// Stand-in for AdMob's AdMobAdapter: the class that keys the AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
