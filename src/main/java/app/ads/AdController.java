/*
 * Operations a full-screen ad manager offers its owner: load, show, and showing state.
 */
package app.ads;

public interface AdController {
    void showAd(String interType);
    void loadAd();
    boolean isShowing();
}
