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
 * Binding for the {@code my_toolbar_back} layout.
 */
public final class MyToolbarBackBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView ivBack;

  @o0_2
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; only bind guarantees both children are non-null.
   */
  public MyToolbarBackBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView ivBack,
      @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static MyToolbarBackBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MyToolbarBackBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MyToolbarBackBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names iv_back before tv_title when both are
    // missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // tv_title is a different ID from the tvTitle that LayoutToolbarBinding looks up.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails here with ClassCastException.
      return new MyToolbarBackBinding((ConstraintLayout) rootView, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
