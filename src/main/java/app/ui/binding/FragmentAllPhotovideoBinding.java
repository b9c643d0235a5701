/*
 * Gives typed access to the fragment_all_photovideo layout's animation view, reels list and
 * loading shimmer, all under a FrameLayout root. Both inflate overloads end in bind. bind looks up
 * the three children in a fixed order and stops at the first one it cannot find, throwing with
 * that ID's name. Otherwise it passes all three to the constructor. A binding therefore exists
 * only when every required child was present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code fragment_all_photovideo} layout.
 */
public final class FragmentAllPhotovideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView reelsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public FragmentAllPhotovideoBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView reelsList,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.reelsList = reelsList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPhotovideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container resolves the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPhotovideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_all_photovideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPhotovideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // animationView, reelsList, shimmerLayout.
    missingId: {
      id = R.id.animationView;
      // Only rootView's descendants are searched; an ID on rootView itself would not match.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.reelsList;
      RecyclerView reelsList = ViewBindings.findChildViewById(rootView, id);
      if (reelsList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_all_photovideo's root is not a FrameLayout.
      return new FragmentAllPhotovideoBinding((FrameLayout) rootView, animationView, reelsList,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if animationView is present but reelsList is absent, shimmerLayout is never
    // looked up, and the message ends in reelsList's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
