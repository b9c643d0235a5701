package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code custom_tab_layout} layout.
 */
public final class CustomTabLayoutBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CardView cardView;

  @o0_2
  public final ImageView tabImage;

  @o0_2
  public final TextView tabText;

  /**
   * Stores the views unchecked; only bind guarantees the three children are non-null.
   */
  public CustomTabLayoutBinding(@o0_2 LinearLayout rootView, @o0_2 CardView cardView,
      @o0_2 ImageView tabImage, @o0_2 TextView tabText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tabImage = tabImage;
    this.tabText = tabText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CustomTabLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CustomTabLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CustomTabLayoutBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // cardView, tabImage, tabText. Reordering changes which one is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) d_2.a(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tabImage;
      ImageView tabImage = (ImageView) d_2.a(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = (TextView) d_2.a(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new CustomTabLayoutBinding((LinearLayout) rootView, cardView, tabImage, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
