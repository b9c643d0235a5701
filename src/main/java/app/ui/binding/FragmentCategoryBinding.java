/*
 * Gives typed access to the fragment_category layout's pagination progress bar, reels list,
 * loading shimmer and swipe-to-refresh container, under a FrameLayout root. Both inflate overloads
 * end in bind. bind resolves the four children by ID in a fixed order and stops at the first one
 * missing, throwing with that ID's name, so no binding is made with any view absent. The fields
 * are final, so a binding keeps the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code fragment_category} layout.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final RecyclerView reelsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar paginationProgress, @NonNull RecyclerView reelsList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.paginationProgress = paginationProgress;
    this.reelsList = reelsList;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's XML layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added by hand, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // paginationProgress, reelsList, shimmerLayout, swipeRefresh.
    missingId: {
      id = R.id.paginationProgress;
      // findChildViewById looks only below rootView, never at rootView itself.
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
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

      // The swipe container is looked up last, so it is checked only when the other three were all
      // found.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentCategoryBinding((FrameLayout) rootView, paginationProgress, reelsList,
          shimmerLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with paginationProgress and reelsList found but shimmerLayout missing,
    // swipeRefresh is never looked up and the message ends in shimmerLayout's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
