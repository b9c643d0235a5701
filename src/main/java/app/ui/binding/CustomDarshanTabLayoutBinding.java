/*
 * Holds typed references to the root LinearLayout, the card and the tab label of the
 * custom_darshan_tab_layout layout. Both inflate overloads end in bind, and callers with an
 * already inflated view can call bind directly; bind resolves each child once and the final fields
 * keep those references from then on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code custom_darshan_tab_layout} layout.
 */
public final class CustomDarshanTabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tabText;

  /**
   * Stores the views as given without checking them; only the bind path makes sure none of them is
   * absent.
   */
  public CustomDarshanTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDarshanTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDarshanTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the call returns the layout's own root, which bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.custom_darshan_tab_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and a NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDarshanTabLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardView;
      // If cardView is found but tabText is not, id still holds R.id.tabText when the block is
      // left, so the exception names tabText.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomDarshanTabLayoutBinding((LinearLayout) rootView, cardView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
