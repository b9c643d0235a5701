// Stand-in for the Facebook ad network SDK wrapper: it never has an ad ready (see EmptyAdNetwork).
package networks;

import android.app.Activity;

public class FacebookAds extends EmptyAdNetwork {
    public FacebookAds(Activity activity) {
    }
}
