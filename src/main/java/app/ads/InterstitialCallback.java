package app.ads;

/**
 * Called once the interstitial is closed, or at once when none could be shown.
 */
public interface InterstitialCallback {
    void onAdFinished();
}
