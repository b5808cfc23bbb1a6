/*
 * Callbacks an ad manager sends to its owner: shown, failed, dismissed, loaded.
 */
package app.ads;

public interface  AdCallback {
  void onAdShown();
  void onAdFailed();
  void onAdDismissed();
  void onAdLoaded();

}
