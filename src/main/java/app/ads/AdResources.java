/*
 * Integer constants grouped into nested classes by kind. AdManager passes some of them to Android
 * calls that take resource identifiers, such as layout inflation, string lookup and view lookup.
 */
package app.ads;

public final class AdResources {
    /**
     * Layout identifiers. AdManager inflates shimmerBannerLayout and shimmerNativeLayout with
     * LayoutInflater to build its loading placeholders.
     */
    public static final class Layouts {
        public static final int bannerLayout = 0x7f0d0027;
        public static final int shimmerBannerLayout = 0x7f0d0024;
        public static final int nativeLayout = 0x7f0d009d;
        public static final int shimmerNativeLayout = 0x7f0d009c;
        public static final int adLayout = 0x7f0d009e;
        public static final int loadingLayout = 0x7f0d009f;
    }

    /**
     * rewardCancelledMessage is read with getString for the toast shown when the user declines the
     * reward dialog.
     */
    public static final class Strings {
        public static final int rewardCancelledMessage = 0x7f130140;
    }

    /**
     * View identifiers. shimmerLayout is looked up with findViewById in both placeholder layouts,
     * so each of those layouts needs a ShimmerFrameLayout with this id.
     */
    public static final class Ids {
        public static final int adViewBanner = 0x7f0a004c;
        public static final int adViewNative = 0x7f0a004d;
        public static final int adLayout = 0x7f0a004e;
        public static final int closeButton = 0x7f0a004f;
        public static final int adIcon = 0x7f0a0050;
        public static final int adTitle = 0x7f0a0051;
        public static final int adBody = 0x7f0a0052;
        public static final int adCallToAction = 0x7f0a0053;
        public static final int adMedia = 0x7f0a0054;
        public static final int adChoices = 0x7f0a0055;
        public static final int adSponsored = 0x7f0a0056;
        public static final int bannerFrame = 0x7f0a0057;
        public static final int nativeFrame = 0x7f0a0142;
        public static final int imageBanner = 0x7f0a01ba;
        public static final int imageNative = 0x7f0a01bb;
        public static final int textBanner = 0x7f0a01bc;
        public static final int textNative = 0x7f0a01bd;
        public static final int buttonBanner = 0x7f0a01be;
        public static final int buttonNative = 0x7f0a01bf;
        public static final int progressBar = 0x7f0a01c0;
        public static final int rootLayout = 0x7f0a01c1;
        public static final int loadingView = 0x7f0a01c2;
        public static final int shimmerLayout = 0x7f0a0246;
        public static final int errorView = 0x7f0a01c3;
        public static final int nativeAdContainer = 0x7f0a01f9;
        public static final int contentView = 0x7f0a02c5;
        public static final int iconView = 0x7f0a02c7;
    }

    /**
     * Colors, Drawables and Dimens follow the same pattern of one int constant per named entry.
     */
    public static final class Colors {
        public static final int colorPrimary = 0x7f060000;
        public static final int colorAccent = 0x7f06001d;
        public static final int colorBackground = 0x7f060026;
        public static final int colorText = 0x7f060027;
        public static final int colorSubtext = 0x7f060028;
        public static final int colorBorder = 0x7f060029;
        public static final int colorButton = 0x7f06002a;
        public static final int colorButtonText = 0x7f06002b;
        public static final int colorDivider = 0x7f060087;
        public static final int colorOverlay = 0x7f06032e;
        public static final int colorShimmer = 0x7f06033f;
    }

    public static final class Drawables {
        public static final int bannerBackground = 0x7f080088;
        public static final int nativeBackground = 0x7f08010f;
        public static final int closeIcon = 0x7f08011e;
    }

    public static final class Dimens {
        public static final int bannerHeight = 0x7f07034a;
    }
}
