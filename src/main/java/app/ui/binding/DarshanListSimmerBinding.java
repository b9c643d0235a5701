/*
 * Wraps the darshan_list_simmer layout, whose root LinearLayout is the only view exposed, so bind
 * does no child lookups and just checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code darshan_list_simmer} layout.
 */
public final class DarshanListSimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DarshanListSimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarshanListSimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarshanListSimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.darshan_list_simmer, parent, false);
    // attachToParent true needs a non-null parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarshanListSimmerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null never fails, and be
    // stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a LinearLayout throws ClassCastException.
    return new DarshanListSimmerBinding((LinearLayout) rootView);
  }
}
