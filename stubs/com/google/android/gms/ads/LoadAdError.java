// Stand-in for AdMob's LoadAdError: the error of a failed full-screen ad load.
package com.google.android.gms.ads;

public class LoadAdError {
}
