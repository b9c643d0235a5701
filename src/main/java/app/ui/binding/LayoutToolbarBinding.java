package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code layout_toolbar} layout.
 */
public final class LayoutToolbarBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView imgBack;

  @o0_2
  public final ImageView imgMoreOption;

  @o0_2
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; only bind guarantees the three children are non-null.
   */
  public LayoutToolbarBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView imgBack,
      @o0_2 ImageView imgMoreOption, @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMoreOption = imgMoreOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutToolbarBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutToolbarBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutToolbarBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order imgBack,
    // imgMoreOption, tvTitle.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = (ImageView) d_2.a(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMoreOption;
      ImageView imgMoreOption = (ImageView) d_2.a(rootView, id);
      if (imgMoreOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails here with ClassCastException.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, imgBack, imgMoreOption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
