// Stand-in for the IronSource ad network SDK wrapper: it never has an ad ready (see EmptyAdNetwork).
package networks;

import android.app.Activity;

public class IronSourceAds extends EmptyAdNetwork {
    public IronSourceAds(Activity activity) {
    }
}
