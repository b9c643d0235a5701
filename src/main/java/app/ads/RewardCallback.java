/*
 * Single-method callback that AdManager invokes with two reward outcome flags.
 */
package app.ads;

public interface RewardCallback {
    void onRewardResult(boolean isRewardShown, boolean isRewardClosed);
}
