/*
 * Binds the item_course_medinar card layout to typed references for nineteen views besides the
 * root. inflate builds the tree from R.layout.item_course_medinar and calls bind. bind finds
 * eighteen children by id in a fixed order and uses the root CardView itself for
 * itemCourseDetailCard. A binding exists only when every lookup succeeded; otherwise bind throws
 * with the resource name of the first id it missed. Views come out typed as the fields declare
 * them, from plain View to CircleImageView and MaterialButton.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCourseMedinarBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout; bind also stores it in itemCourseDetailCard, so both
   * fields point to one object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clyt2;

  @NonNull
  public final ConstraintLayout clyt3;

  @NonNull
  public final ConstraintLayout clyt4;

  /**
   * Typed as RelativeLayout, unlike clyt2 to clyt4. bind's lookup casts to the declared type, so
   * the view with this id must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout clyt5;

  @NonNull
  public final AppCompatImageView duration;

  @NonNull
  public final CardView indicateParent;

  @NonNull
  public final AppCompatImageView itemCourseDetailAImgSeen;

  /**
   * Not looked up: bind assigns the root here, so it is the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView itemCourseDetailCard;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View itemCourseDetailCardIndicate;

  @NonNull
  public final AppCompatImageView itemCourseDetailSavedIcon;

  @NonNull
  public final TextView itemCourseDetailTxtMedinarName;

  @NonNull
  public final TextView itemCourseDetailTxtSessionNumber;

  @NonNull
  public final CircleImageView itemDetailCourseCImgTeacherPhoto;

  @NonNull
  public final ConstraintLayout itemDetailCourseCLytTeacher;

  @NonNull
  public final MaterialButton itemDetailCourseMBtnFree;

  @NonNull
  public final MaterialButton itemDetailCourseMBtnShow;

  @NonNull
  public final TextView itemDetailCourseTxtDuration;

  @NonNull
  public final TextView itemDetailCourseTxtStartAt;

  @NonNull
  public final TextView itemDetailCourseTxtTeacher;

  private ItemCourseMedinarBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clyt2,
      @NonNull ConstraintLayout clyt3, @NonNull ConstraintLayout clyt4,
      @NonNull RelativeLayout clyt5, @NonNull AppCompatImageView duration,
      @NonNull CardView indicateParent, @NonNull AppCompatImageView itemCourseDetailAImgSeen,
      @NonNull CardView itemCourseDetailCard, @NonNull View itemCourseDetailCardIndicate,
      @NonNull AppCompatImageView itemCourseDetailSavedIcon,
      @NonNull TextView itemCourseDetailTxtMedinarName,
      @NonNull TextView itemCourseDetailTxtSessionNumber,
      @NonNull CircleImageView itemDetailCourseCImgTeacherPhoto,
      @NonNull ConstraintLayout itemDetailCourseCLytTeacher,
      @NonNull MaterialButton itemDetailCourseMBtnFree,
      @NonNull MaterialButton itemDetailCourseMBtnShow,
      @NonNull TextView itemDetailCourseTxtDuration, @NonNull TextView itemDetailCourseTxtStartAt,
      @NonNull TextView itemDetailCourseTxtTeacher) {
    this.rootView = rootView;
    this.clyt2 = clyt2;
    this.clyt3 = clyt3;
    this.clyt4 = clyt4;
    this.clyt5 = clyt5;
    this.duration = duration;
    this.indicateParent = indicateParent;
    this.itemCourseDetailAImgSeen = itemCourseDetailAImgSeen;
    this.itemCourseDetailCard = itemCourseDetailCard;
    this.itemCourseDetailCardIndicate = itemCourseDetailCardIndicate;
    this.itemCourseDetailSavedIcon = itemCourseDetailSavedIcon;
    this.itemCourseDetailTxtMedinarName = itemCourseDetailTxtMedinarName;
    this.itemCourseDetailTxtSessionNumber = itemCourseDetailTxtSessionNumber;
    this.itemDetailCourseCImgTeacherPhoto = itemDetailCourseCImgTeacherPhoto;
    this.itemDetailCourseCLytTeacher = itemDetailCourseCLytTeacher;
    this.itemDetailCourseMBtnFree = itemDetailCourseMBtnFree;
    this.itemDetailCourseMBtnShow = itemDetailCourseMBtnShow;
    this.itemDetailCourseTxtDuration = itemDetailCourseTxtDuration;
    this.itemDetailCourseTxtStartAt = itemDetailCourseTxtStartAt;
    this.itemDetailCourseTxtTeacher = itemDetailCourseTxtTeacher;
  }

  /**
   * Returns the root typed as CardView, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; since attachToParent is false, the null parent is never dereferenced.
   */
  @NonNull
  public static ItemCourseMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return parent rather than
    // the inflated root, which bind needs. The parent still shapes the root's layout parameters.
    // Passing attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_course_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMedinarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the id that failed. Searches stop at
    // the first miss: when clyt2 and duration are both absent, only clyt2 is reported.
    missingId: {
      id = R.id.clyt2;
      ConstraintLayout clyt2 = ViewBindings.findChildViewById(rootView, id);
      if (clyt2 == null) {
        break missingId;
      }

      id = R.id.clyt3;
      ConstraintLayout clyt3 = ViewBindings.findChildViewById(rootView, id);
      if (clyt3 == null) {
        break missingId;
      }

      id = R.id.clyt4;
      ConstraintLayout clyt4 = ViewBindings.findChildViewById(rootView, id);
      if (clyt4 == null) {
        break missingId;
      }

      id = R.id.clyt5;
      RelativeLayout clyt5 = ViewBindings.findChildViewById(rootView, id);
      if (clyt5 == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatImageView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The constant is R.id.indicate_parent, while field and local names drop the underscores;
      // the layout must be searched for the snake_case ids when renaming.
      id = R.id.indicate_parent;
      CardView indicateParent = ViewBindings.findChildViewById(rootView, id);
      if (indicateParent == null) {
        break missingId;
      }

      id = R.id.itemCourseDetail_aImg_seen;
      AppCompatImageView itemCourseDetailAImgSeen = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailAImgSeen == null) {
        break missingId;
      }

      // The root is cast here, after seven successful lookups, and id is left unchanged. A root
      // that is not a CardView therefore throws ClassCastException only when the first seven
      // children exist; any earlier miss is reported first.
      CardView itemCourseDetailCard = (CardView) rootView;

      id = R.id.itemCourseDetail_card_indicate;
      View itemCourseDetailCardIndicate = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailCardIndicate == null) {
        break missingId;
      }

      id = R.id.itemCourseDetail_savedIcon;
      AppCompatImageView itemCourseDetailSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailSavedIcon == null) {
        break missingId;
      }

      id = R.id.itemCourseDetail_txt_medinarName;
      TextView itemCourseDetailTxtMedinarName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailTxtMedinarName == null) {
        break missingId;
      }

      id = R.id.itemCourseDetail_txt_sessionNumber;
      TextView itemCourseDetailTxtSessionNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailTxtSessionNumber == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_cImg_teacherPhoto;
      CircleImageView itemDetailCourseCImgTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseCImgTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_cLyt_teacher;
      ConstraintLayout itemDetailCourseCLytTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseCLytTeacher == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_mBtn_free;
      MaterialButton itemDetailCourseMBtnFree = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseMBtnFree == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_mBtn_show;
      MaterialButton itemDetailCourseMBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseMBtnShow == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_txt_duration;
      TextView itemDetailCourseTxtDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseTxtDuration == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_txt_startAt;
      TextView itemDetailCourseTxtStartAt = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseTxtStartAt == null) {
        break missingId;
      }

      id = R.id.itemDetailCourse_txt_teacher;
      TextView itemDetailCourseTxtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailCourseTxtTeacher == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for itemCourseDetailCard and cannot fail
      // once that one passed.
      return new ItemCourseMedinarBinding((CardView) rootView, clyt2, clyt3, clyt4, clyt5,
          duration, indicateParent, itemCourseDetailAImgSeen, itemCourseDetailCard,
          itemCourseDetailCardIndicate, itemCourseDetailSavedIcon, itemCourseDetailTxtMedinarName,
          itemCourseDetailTxtSessionNumber, itemDetailCourseCImgTeacherPhoto,
          itemDetailCourseCLytTeacher, itemDetailCourseMBtnFree, itemDetailCourseMBtnShow,
          itemDetailCourseTxtDuration, itemDetailCourseTxtStartAt, itemDetailCourseTxtTeacher);
    }
    // For example, a layout lacking only the teacher label yields
    // "com.pelvatro.app:id/itemDetailCourse_txt_teacher".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull result holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
