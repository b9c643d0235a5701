/*
 * Binds the item_reels layout, a FrameLayout root holding a StyledPlayerView, a SmoothProgressBar,
 * a LinearLayout, three TextViews, one ImageButton and six ImageViews. The two inflate overloads
 * both call bind, which resolves thirteen children in a fixed order and stops at the first one it
 * cannot find. When built through bind, every field is non-null, so code using the binding can
 * reach any control without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code item_reels} layout.
 */
public final class ItemReelsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * StyledPlayerView from the ExoPlayer UI library; this binding only holds the view and never
   * sets a player on it.
   */
  @NonNull
  public final StyledPlayerView epvVideo;

  @NonNull
  public final ImageView imgBtnDownload;

  @NonNull
  public final ImageView imgBtnLike;

  @NonNull
  public final ImageView imgBtnShareFacebook;

  @NonNull
  public final ImageView imgReport;

  /**
   * Declared as ImageButton, while the six other image controls are ImageView, so the view under
   * R.id.imgValueButton must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton imgValueButton;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final ImageView shareAny;

  @NonNull
  public final ImageView shareWhatsapp;

  @NonNull
  public final TextView tvCountLike;

  @NonNull
  public final TextView tvCountShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fourteen views are stored in parameter order; the call at the end of bind must pass them in
   * this same order, since many parameters share the ImageView or TextView type and a swap would
   * still compile.
   */
  public ItemReelsBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView epvVideo,
      @NonNull ImageView imgBtnDownload, @NonNull ImageView imgBtnLike,
      @NonNull ImageView imgBtnShareFacebook, @NonNull ImageView imgReport,
      @NonNull ImageButton imgValueButton, @NonNull LinearLayout llOptions,
      @NonNull SmoothProgressBar progressBar, @NonNull ImageView shareAny,
      @NonNull ImageView shareWhatsapp, @NonNull TextView tvCountLike, @NonNull TextView tvCountShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.epvVideo = epvVideo;
    this.imgBtnDownload = imgBtnDownload;
    this.imgBtnLike = imgBtnLike;
    this.imgBtnShareFacebook = imgBtnShareFacebook;
    this.imgReport = imgReport;
    this.imgValueButton = imgValueButton;
    this.llOptions = llOptions;
    this.progressBar = progressBar;
    this.shareAny = shareAny;
    this.shareWhatsapp = shareWhatsapp;
    this.tvCountLike = tvCountLike;
    this.tvCountShare = tvCountShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.item_reels, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReelsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order; if epvVideo through imgReport are found but
      // imgValueButton is absent, the break leaves id as R.id.imgValueButton and the remaining
      // seven children are not searched.
      id = R.id.epvVideo;
      StyledPlayerView epvVideo = ViewBindings.findChildViewById(rootView, id);
      if (epvVideo == null) {
        break missingId;
      }

      id = R.id.imgBtnDownload;
      ImageView imgBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDownload == null) {
        break missingId;
      }

      id = R.id.imgBtnLike;
      ImageView imgBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLike == null) {
        break missingId;
      }

      id = R.id.imgBtnShareFacebook;
      ImageView imgBtnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShareFacebook == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgValueButton;
      // The result is assigned to an ImageButton, so a view found under this ID that is not an
      // ImageButton fails with ClassCastException here instead of being reported as missing.
      ImageButton imgValueButton = ViewBindings.findChildViewById(rootView, id);
      if (imgValueButton == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SmoothProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // IDs from here on are snake_case (share_any, share_whatsapp, tv_count_like, tv_count_share)
      // while the fields stay camelCase; the ID names are what the layout must contain.
      id = R.id.share_any;
      ImageView shareAny = ViewBindings.findChildViewById(rootView, id);
      if (shareAny == null) {
        break missingId;
      }

      id = R.id.share_whatsapp;
      ImageView shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_count_like;
      TextView tvCountLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLike == null) {
        break missingId;
      }

      id = R.id.tv_count_share;
      TextView tvCountShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCountShare == null) {
        break missingId;
      }

      // Last lookup; R.id.tvTitle is a different ID from the R.id.tv_title used by
      // MyToolbarBackBinding.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the root must be a FrameLayout or the
      // cast throws.
      return new ItemReelsBinding((FrameLayout) rootView, epvVideo, imgBtnDownload, imgBtnLike,
          imgBtnShareFacebook, imgReport, imgValueButton, llOptions, progressBar, shareAny,
          shareWhatsapp, tvCountLike, tvCountShare, tvTitle);
    }
    // The resource name gives the full package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
