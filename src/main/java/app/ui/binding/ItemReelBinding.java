package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code item_reel} layout.
 */
public final class ItemReelBinding implements c_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView ivReelThumbnail;

  /**
   * Stores the views unchecked; only bind guarantees they are non-null.
   */
  public ItemReelBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView ivReelThumbnail) {
    this.rootView = rootView;
    this.ivReelThumbnail = ivReelThumbnail;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemReelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemReelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent, which bind
    // needs. The parent only supplies layout params. Adding happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemReelBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivReelThumbnail;
      ImageView ivReelThumbnail = (ImageView) d_2.a(rootView, id);
      if (ivReelThumbnail == null) {
        break missingId;
      }

      // A layout root that is not a RelativeLayout fails here with ClassCastException.
      return new ItemReelBinding((RelativeLayout) rootView, ivReelThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
