/*
 * Gives typed access to the activity_language layout's language list and loading shimmer. Both
 * inflate overloads end in bind, which finds each child by ID under the inflated root and either
 * returns a binding holding all of them or throws naming the first one it could not find. The
 * fields are final and set only by the constructor, so a binding made by bind keeps the views that
 * were found at that moment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code activity_language} layout.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView languageList,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself: it is added by hand afterwards, and the parent
    // only supplies layout params. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // languageList, shimmerLayout.
    missingId: {
      id = R.id.languageList;
      // findChildViewById searches the views below rootView, so the root itself is never matched
      // by this ID.
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, languageList, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if languageList is found but shimmerLayout is not, id still holds
    // R.id.shimmerLayout and the message ends in that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
