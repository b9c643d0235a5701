package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code custom_darshan_tab_layout} layout.
 */
public final class CustomDarshanTabLayoutBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CardView cardView;

  @o0_2
  public final TextView tabText;

  /**
   * Stores the views unchecked; only bind guarantees both children are non-null.
   */
  public CustomDarshanTabLayoutBinding(@o0_2 LinearLayout rootView,
      @o0_2 CardView cardView, @o0_2 TextView tabText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tabText = tabText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CustomDarshanTabLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CustomDarshanTabLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_darshan_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CustomDarshanTabLayoutBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id always holds the last ID tried, so the error names the first missing child. When several
    // are missing, reordering these lookups changes which ID is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) d_2.a(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = (TextView) d_2.a(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new CustomDarshanTabLayoutBinding((LinearLayout) rootView, cardView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
