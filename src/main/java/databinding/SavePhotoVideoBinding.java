/*
 * Gives typed access to the save_photo_video views: a NestedScrollView root and eight required
 * children. inflate builds the tree unattached, optionally adds it to a parent, then passes the
 * root to bind, which finds every child by ID before calling the constructor. Since all fields are
 * final, each keeps the view found during bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code save_photo_video} layout.
 */
public final class SavePhotoVideoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, which getRoot returns; bind casts to it, so the layout's top-level
   * element must be one.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The binding attaches no listeners to this or to videoSeeAll; any click handling is set by the
   * code holding the binding.
   */
  @NonNull
  public final TextView photoSeeAll;

  @NonNull
  public final RecyclerView rvReels;

  @NonNull
  public final RecyclerView rvVideoReels;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView videoSeeAll;

  /**
   * Stores the views unchecked; only bind guarantees all eight children are non-null.
   */
  public SavePhotoVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView photoSeeAll,
      @NonNull RecyclerView rvReels, @NonNull RecyclerView rvVideoReels,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvPhotoTitle,
      @NonNull TextView tvVideoTitle, @NonNull TextView videoSeeAll) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.photoSeeAll = photoSeeAll;
    this.rvReels = rvReels;
    this.rvVideoReels = rvVideoReels;
    this.shimmerLayout = shimmerLayout;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.videoSeeAll = videoSeeAll;
  }

  /**
   * Overrides ViewBinding's View return type with NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes from XML are not applied.
   */
  @NonNull
  public static SavePhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.save_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * The root cast comes after all lookups: a wrong root type with every child present throws
   * ClassCastException, while a missing child throws NullPointerException first.
   */
  @NonNull
  public static SavePhotoVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // animationView, photoSeeAll, rvReels, rvVideoReels, shimmerLayout, tvPhotoTitle, tvVideoTitle,
    // videoSeeAll.
    missingId: {
      id = R.id.animationView;
      // The result type is inferred from this variable; a view with this ID but another class
      // throws ClassCastException here rather than reaching the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.photoSeeAll;
      TextView photoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (photoSeeAll == null) {
        break missingId;
      }

      id = R.id.rvReels;
      RecyclerView rvReels = ViewBindings.findChildViewById(rootView, id);
      if (rvReels == null) {
        break missingId;
      }

      id = R.id.rvVideoReels;
      RecyclerView rvVideoReels = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoReels == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoSeeAll;
      TextView videoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (videoSeeAll == null) {
        break missingId;
      }

      // A root other than NestedScrollView fails here with ClassCastException.
      return new SavePhotoVideoBinding((NestedScrollView) rootView, animationView, photoSeeAll,
          rvReels, rvVideoReels, shimmerLayout, tvPhotoTitle, tvVideoTitle, videoSeeAll);
    }
    // Turns the numeric ID into package:type/entry form, ending in id/animationView when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it; it propagates to
    // whoever inflates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
