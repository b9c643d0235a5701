// Stand-in for the Unity ad network SDK wrapper: it never has an ad ready (see EmptyAdNetwork).
package networks;

import android.app.Activity;

public class UnityAds extends EmptyAdNetwork {
    public UnityAds(Activity activity) {
    }

    public static UnityAds getInstance(Activity activity) {
        return new UnityAds(activity);
    }
}
