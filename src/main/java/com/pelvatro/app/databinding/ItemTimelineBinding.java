/*
 * Binds the item_timeline layout, a ConstraintLayout root with a card, a done icon, a timeline
 * marker and date and status text, to typed fields. Both inflate overloads inflate the layout and
 * hand its root to bind. bind searches for the five children in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the shared card ID, which item_shop_special_product also uses. The R.id value is the
   * same in both, but the view found depends on the layout being bound.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView itemTimelineAImgDone;

  @NonNull
  public final TimelineView itemTimelineTimeline;

  @NonNull
  public final TextView itemTimelineTxtDate;

  @NonNull
  public final TextView itemTimelineTxtStatus;

  private ItemTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView itemTimelineAImgDone, @NonNull TimelineView itemTimelineTimeline,
      @NonNull TextView itemTimelineTxtDate, @NonNull TextView itemTimelineTxtStatus) {
    this.rootView = rootView;
    this.card = card;
    this.itemTimelineAImgDone = itemTimelineAImgDone;
    this.itemTimelineTimeline = itemTimelineTimeline;
    this.itemTimelineTxtDate = itemTimelineTxtDate;
    this.itemTimelineTxtStatus = itemTimelineTxtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Order is card, done icon, timeline, date, status. id is set before each search, so a break
    // leaves it naming the first view that returned null.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.itemTimeline_aImg_done;
      AppCompatImageView itemTimelineAImgDone = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineAImgDone == null) {
        break missingId;
      }

      id = R.id.itemTimeline_timeline;
      TimelineView itemTimelineTimeline = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineTimeline == null) {
        break missingId;
      }

      id = R.id.itemTimeline_txt_date;
      TextView itemTimelineTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineTxtDate == null) {
        break missingId;
      }

      id = R.id.itemTimeline_txt_status;
      TextView itemTimelineTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineTxtStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other view
      // passed to bind.
      return new ItemTimelineBinding((ConstraintLayout) rootView, card, itemTimelineAImgDone,
          itemTimelineTimeline, itemTimelineTxtDate, itemTimelineTxtStatus);
    }
    // For example, if only the status text is missing, the first four lookups pass and the message
    // names itemTimeline_txt_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
