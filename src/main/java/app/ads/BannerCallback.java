/*
 * One-method callback interface that is called when a banner is ready.
 */
package app.ads;

public interface BannerCallback {
    void onBannerReady();
}
