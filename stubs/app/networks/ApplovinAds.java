// Stand-in for the Applovin ad network SDK wrapper: it never has an ad ready (see EmptyAdNetwork).
package networks;

import android.app.Activity;

public class ApplovinAds extends EmptyAdNetwork {
    public ApplovinAds(Activity activity) {
    }
}
