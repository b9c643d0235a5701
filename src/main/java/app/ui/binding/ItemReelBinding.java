/*
 * Binds the item_reel layout, whose RelativeLayout root holds one required thumbnail ImageView;
 * both inflate overloads route through bind, which finds that child or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code item_reel} layout.
 */
public final class ItemReelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReelThumbnail;

  /**
   * Takes the views as given; bind is where the thumbnail's presence is checked.
   */
  public ItemReelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReelThumbnail) {
    this.rootView = rootView;
    this.ivReelThumbnail = ivReelThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.item_reel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivReelThumbnail;
      // With only one lookup, a failure here always leaves id as R.id.ivReelThumbnail for the
      // error message.
      ImageView ivReelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivReelThumbnail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException.
      return new ItemReelBinding((RelativeLayout) rootView, ivReelThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
