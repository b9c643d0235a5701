/*
 * Gives typed access to the activity_main layout's fragment container and navigation tabs. Both
 * inflate overloads end in bind, which resolves each child by ID under the root and either returns
 * a complete binding or throws naming the first ID it could not find. Callers never get a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code activity_main} layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout navTabs;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull TabLayout navTabs) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navTabs = navTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout attributes unresolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // fragment_container, navTabs.
    missingId: {
      id = R.id.fragment_container;
      // The search covers rootView's descendants only, not rootView itself.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navTabs;
      TabLayout navTabs = ViewBindings.findChildViewById(rootView, id);
      if (navTabs == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when activity_main's root is some other view type.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, navTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If fragment_container is missing, navTabs is never looked up and the message names
    // fragment_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
