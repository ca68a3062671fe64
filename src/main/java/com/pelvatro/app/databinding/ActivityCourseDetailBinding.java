/*
 * Gives typed access to every required view of the activity_course_detail layout, plus a nested
 * binding for its action bar. Callers get an instance through inflate, which builds the view tree,
 * or through bind on a tree they already hold; both paths end in bind. bind looks up each child by
 * id in a fixed order and either returns a fully populated instance or throws on the first id it
 * cannot find. Each view reaches the private constructor already checked against null, and the
 * constructor only stores references. getRoot returns the top ConstraintLayout.
 */
package com.pelvatro.app.databinding;

import CustomController.OptimizedRecyclerView;
import CustomController.SquareImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import pl.evtario.shadowlib.ShadowLayout;

/**
 * All public fields are final and assigned once in the constructor, so an instance keeps pointing
 * at the same views for its whole life; rebinding means calling bind or inflate again.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this is a binding object rather than a view: it is built from the
   * view found under the actionbar id, so views inside that subtree are reached through it and not
   * looked up here.
   */
  @NonNull
  public final ActionBarCourseDetailBinding actionbar;

  @NonNull
  public final ConstraintLayout clyt;

  @NonNull
  public final ConstraintLayout clyt6;

  @NonNull
  public final SquareImageView courseDetailAImgImage;

  @NonNull
  public final AppCompatImageView courseDetailAImgSessions;

  @NonNull
  public final AppCompatImageView courseDetailAImgTotalTime;

  @NonNull
  public final CircleImageView courseDetailCImgTeacherPhoto;

  @NonNull
  public final ConstraintLayout courseDetailCLytTeacher;

  @NonNull
  public final CardView courseDetailCardBg;

  @NonNull
  public final ConstraintLayout courseDetailClytContent;

  @NonNull
  public final ConstraintLayout courseDetailClytDesc;

  /**
   * A Guideline only positions constraints and draws nothing, yet it is still required here, so a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Guideline courseDetailGuideLineH;

  @NonNull
  public final LinearLayout courseDetailLytError;

  @NonNull
  public final ShadowLayout courseDetailLytShadow;

  @NonNull
  public final LinearLayout courseDetailLytSuccess;

  @NonNull
  public final MaterialButton courseDetailMBtnMore;

  @NonNull
  public final MaterialButton courseDetailMBtnReg;

  @NonNull
  public final MaterialButton courseDetailMBtnRetry;

  @NonNull
  public final MaterialButton courseDetailMBtnShare;

  @NonNull
  public final MaterialButton courseDetailMBtnShow;

  @NonNull
  public final NestedScrollView courseDetailNested;

  @NonNull
  public final RecyclerViewPager courseDetailRVpSlider;

  @NonNull
  public final OptimizedRecyclerView courseDetailRv;

  @NonNull
  public final SpinKitView courseDetailSpinkit;

  @NonNull
  public final TextView courseDetailTxtCountMeetings;

  @NonNull
  public final TextView courseDetailTxtDesc;

  @NonNull
  public final TextView courseDetailTxtDescTitle;

  @NonNull
  public final TextView courseDetailTxtErrorReg;

  @NonNull
  public final TextView courseDetailTxtExpandMore;

  @NonNull
  public final TextView courseDetailTxtMeetings;

  @NonNull
  public final TextView courseDetailTxtOldPrice;

  @NonNull
  public final TextView courseDetailTxtPrice;

  @NonNull
  public final TextView courseDetailTxtRetry;

  @NonNull
  public final TextView courseDetailTxtStatus;

  @NonNull
  public final TextView courseDetailTxtSuccessReg;

  @NonNull
  public final TextView courseDetailTxtTeacher;

  @NonNull
  public final TextView courseDetailTxtTitle;

  @NonNull
  public final TextView courseDetailTxtTotalTime;

  @NonNull
  public final LinearLayout parentCard;

  /**
   * spinkit and courseDetailSpinkit are separate SpinKitView lookups with different ids; changing
   * the visibility of one does not affect the other.
   */
  @NonNull
  public final SpinKitView spinkit;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * argument order in bind exactly. Many adjacent parameters share a type, such as the TextViews
   * and the MaterialButtons, so a swapped pair would still compile but store each view under the
   * other's field.
   */
  private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCourseDetailBinding actionbar, @NonNull ConstraintLayout clyt,
      @NonNull ConstraintLayout clyt6, @NonNull SquareImageView courseDetailAImgImage,
      @NonNull AppCompatImageView courseDetailAImgSessions,
      @NonNull AppCompatImageView courseDetailAImgTotalTime,
      @NonNull CircleImageView courseDetailCImgTeacherPhoto,
      @NonNull ConstraintLayout courseDetailCLytTeacher, @NonNull CardView courseDetailCardBg,
      @NonNull ConstraintLayout courseDetailClytContent,
      @NonNull ConstraintLayout courseDetailClytDesc, @NonNull Guideline courseDetailGuideLineH,
      @NonNull LinearLayout courseDetailLytError, @NonNull ShadowLayout courseDetailLytShadow,
      @NonNull LinearLayout courseDetailLytSuccess, @NonNull MaterialButton courseDetailMBtnMore,
      @NonNull MaterialButton courseDetailMBtnReg, @NonNull MaterialButton courseDetailMBtnRetry,
      @NonNull MaterialButton courseDetailMBtnShare, @NonNull MaterialButton courseDetailMBtnShow,
      @NonNull NestedScrollView courseDetailNested,
      @NonNull RecyclerViewPager courseDetailRVpSlider,
      @NonNull OptimizedRecyclerView courseDetailRv, @NonNull SpinKitView courseDetailSpinkit,
      @NonNull TextView courseDetailTxtCountMeetings, @NonNull TextView courseDetailTxtDesc,
      @NonNull TextView courseDetailTxtDescTitle, @NonNull TextView courseDetailTxtErrorReg,
      @NonNull TextView courseDetailTxtExpandMore, @NonNull TextView courseDetailTxtMeetings,
      @NonNull TextView courseDetailTxtOldPrice, @NonNull TextView courseDetailTxtPrice,
      @NonNull TextView courseDetailTxtRetry, @NonNull TextView courseDetailTxtStatus,
      @NonNull TextView courseDetailTxtSuccessReg, @NonNull TextView courseDetailTxtTeacher,
      @NonNull TextView courseDetailTxtTitle, @NonNull TextView courseDetailTxtTotalTime,
      @NonNull LinearLayout parentCard, @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.clyt = clyt;
    this.clyt6 = clyt6;
    this.courseDetailAImgImage = courseDetailAImgImage;
    this.courseDetailAImgSessions = courseDetailAImgSessions;
    this.courseDetailAImgTotalTime = courseDetailAImgTotalTime;
    this.courseDetailCImgTeacherPhoto = courseDetailCImgTeacherPhoto;
    this.courseDetailCLytTeacher = courseDetailCLytTeacher;
    this.courseDetailCardBg = courseDetailCardBg;
    this.courseDetailClytContent = courseDetailClytContent;
    this.courseDetailClytDesc = courseDetailClytDesc;
    this.courseDetailGuideLineH = courseDetailGuideLineH;
    this.courseDetailLytError = courseDetailLytError;
    this.courseDetailLytShadow = courseDetailLytShadow;
    this.courseDetailLytSuccess = courseDetailLytSuccess;
    this.courseDetailMBtnMore = courseDetailMBtnMore;
    this.courseDetailMBtnReg = courseDetailMBtnReg;
    this.courseDetailMBtnRetry = courseDetailMBtnRetry;
    this.courseDetailMBtnShare = courseDetailMBtnShare;
    this.courseDetailMBtnShow = courseDetailMBtnShow;
    this.courseDetailNested = courseDetailNested;
    this.courseDetailRVpSlider = courseDetailRVpSlider;
    this.courseDetailRv = courseDetailRv;
    this.courseDetailSpinkit = courseDetailSpinkit;
    this.courseDetailTxtCountMeetings = courseDetailTxtCountMeetings;
    this.courseDetailTxtDesc = courseDetailTxtDesc;
    this.courseDetailTxtDescTitle = courseDetailTxtDescTitle;
    this.courseDetailTxtErrorReg = courseDetailTxtErrorReg;
    this.courseDetailTxtExpandMore = courseDetailTxtExpandMore;
    this.courseDetailTxtMeetings = courseDetailTxtMeetings;
    this.courseDetailTxtOldPrice = courseDetailTxtOldPrice;
    this.courseDetailTxtPrice = courseDetailTxtPrice;
    this.courseDetailTxtRetry = courseDetailTxtRetry;
    this.courseDetailTxtStatus = courseDetailTxtStatus;
    this.courseDetailTxtSuccessReg = courseDetailTxtSuccessReg;
    this.courseDetailTxtTeacher = courseDetailTxtTeacher;
    this.courseDetailTxtTitle = courseDetailTxtTitle;
    this.courseDetailTxtTotalTime = courseDetailTxtTotalTime;
    this.parentCard = parentCard;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received as rootView, which is the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters until some container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so bind
    // always gets the inflated root itself; with attach set to true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from activity_course_detail. rootView must be that tree's
   * root, since every lookup searches beneath it and the return casts it.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id holding the last id assigned, which is the one whose
    // lookup returned null. A full pass never falls out of the block, because it ends at the
    // return inside it.
    missingId: {
      // Lookups run in the order listed, and that order decides which id is reported when several
      // are absent. For example, if both clyt and spinkit are missing, only clyt is named, because
      // the break happens at clyt.
      id = R.id.actionbar;
      // Looked up as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next id is assigned.
      // An exception thrown from it propagates unchanged instead of going through the missing-id
      // message below.
      ActionBarCourseDetailBinding binding_actionbar = ActionBarCourseDetailBinding.bind(actionbar);

      id = R.id.clyt;
      ConstraintLayout clyt = ViewBindings.findChildViewById(rootView, id);
      if (clyt == null) {
        break missingId;
      }

      id = R.id.clyt6;
      ConstraintLayout clyt6 = ViewBindings.findChildViewById(rootView, id);
      if (clyt6 == null) {
        break missingId;
      }

      id = R.id.courseDetail_aImg_image;
      // findChildViewById is generic, so the result is cast to SquareImageView at this assignment.
      // A view with this id but another class throws ClassCastException here rather than taking
      // the missing-id path.
      SquareImageView courseDetailAImgImage = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailAImgImage == null) {
        break missingId;
      }

      id = R.id.courseDetail_aImg_sessions;
      AppCompatImageView courseDetailAImgSessions = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailAImgSessions == null) {
        break missingId;
      }

      id = R.id.courseDetail_aImg_totalTime;
      AppCompatImageView courseDetailAImgTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailAImgTotalTime == null) {
        break missingId;
      }

      id = R.id.courseDetail_cImg_teacherPhoto;
      CircleImageView courseDetailCImgTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailCImgTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.courseDetail_cLyt_teacher;
      ConstraintLayout courseDetailCLytTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailCLytTeacher == null) {
        break missingId;
      }

      id = R.id.courseDetail_card_bg;
      CardView courseDetailCardBg = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailCardBg == null) {
        break missingId;
      }

      id = R.id.courseDetail_clyt_content;
      ConstraintLayout courseDetailClytContent = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailClytContent == null) {
        break missingId;
      }

      id = R.id.courseDetail_clyt_desc;
      ConstraintLayout courseDetailClytDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailClytDesc == null) {
        break missingId;
      }

      id = R.id.courseDetail_guideLineH;
      Guideline courseDetailGuideLineH = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailGuideLineH == null) {
        break missingId;
      }

      id = R.id.courseDetail_lyt_error;
      LinearLayout courseDetailLytError = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLytError == null) {
        break missingId;
      }

      // The resource id is courseDetail_lytShadow, with no underscore before Shadow, unlike its
      // neighbours; the field name courseDetailLytShadow does not show that difference.
      id = R.id.courseDetail_lytShadow;
      ShadowLayout courseDetailLytShadow = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLytShadow == null) {
        break missingId;
      }

      id = R.id.courseDetail_lyt_success;
      LinearLayout courseDetailLytSuccess = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLytSuccess == null) {
        break missingId;
      }

      id = R.id.courseDetail_mBtn_more;
      MaterialButton courseDetailMBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailMBtnMore == null) {
        break missingId;
      }

      id = R.id.courseDetail_mBtn_reg;
      MaterialButton courseDetailMBtnReg = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailMBtnReg == null) {
        break missingId;
      }

      id = R.id.courseDetail_mBtn_retry;
      MaterialButton courseDetailMBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailMBtnRetry == null) {
        break missingId;
      }

      id = R.id.courseDetail_mBtn_share;
      MaterialButton courseDetailMBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailMBtnShare == null) {
        break missingId;
      }

      id = R.id.courseDetail_mBtn_show;
      MaterialButton courseDetailMBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailMBtnShow == null) {
        break missingId;
      }

      id = R.id.courseDetail_nested;
      NestedScrollView courseDetailNested = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailNested == null) {
        break missingId;
      }

      // The slider and the list below are typed as RecyclerViewPager and OptimizedRecyclerView, so
      // the views carrying these ids in the layout must be those classes or subclasses of them.
      id = R.id.courseDetail_rVp_slider;
      RecyclerViewPager courseDetailRVpSlider = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailRVpSlider == null) {
        break missingId;
      }

      id = R.id.courseDetail_rv;
      OptimizedRecyclerView courseDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailRv == null) {
        break missingId;
      }

      id = R.id.courseDetail_spinkit;
      SpinKitView courseDetailSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailSpinkit == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_countMeetings;
      TextView courseDetailTxtCountMeetings = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtCountMeetings == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_desc;
      TextView courseDetailTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtDesc == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_descTitle;
      TextView courseDetailTxtDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtDescTitle == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_errorReg;
      TextView courseDetailTxtErrorReg = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtErrorReg == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_expandMore;
      TextView courseDetailTxtExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtExpandMore == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_meetings;
      TextView courseDetailTxtMeetings = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtMeetings == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_oldPrice;
      TextView courseDetailTxtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtOldPrice == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_price;
      TextView courseDetailTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtPrice == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_retry;
      TextView courseDetailTxtRetry = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtRetry == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_status;
      TextView courseDetailTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtStatus == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_successReg;
      TextView courseDetailTxtSuccessReg = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtSuccessReg == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_teacher;
      TextView courseDetailTxtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtTeacher == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_title;
      TextView courseDetailTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtTitle == null) {
        break missingId;
      }

      id = R.id.courseDetail_txt_totalTime;
      TextView courseDetailTxtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTxtTotalTime == null) {
        break missingId;
      }

      id = R.id.parent_card;
      LinearLayout parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id in the list resolved.
      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast to ConstraintLayout,
      // so a tree whose root has another type throws ClassCastException here even though every
      // child was found.
      return new ActivityCourseDetailBinding((ConstraintLayout) rootView, binding_actionbar, clyt,
          clyt6, courseDetailAImgImage, courseDetailAImgSessions, courseDetailAImgTotalTime,
          courseDetailCImgTeacherPhoto, courseDetailCLytTeacher, courseDetailCardBg,
          courseDetailClytContent, courseDetailClytDesc, courseDetailGuideLineH,
          courseDetailLytError, courseDetailLytShadow, courseDetailLytSuccess, courseDetailMBtnMore,
          courseDetailMBtnReg, courseDetailMBtnRetry, courseDetailMBtnShare, courseDetailMBtnShow,
          courseDetailNested, courseDetailRVpSlider, courseDetailRv, courseDetailSpinkit,
          courseDetailTxtCountMeetings, courseDetailTxtDesc, courseDetailTxtDescTitle,
          courseDetailTxtErrorReg, courseDetailTxtExpandMore, courseDetailTxtMeetings,
          courseDetailTxtOldPrice, courseDetailTxtPrice, courseDetailTxtRetry,
          courseDetailTxtStatus, courseDetailTxtSuccessReg, courseDetailTxtTeacher,
          courseDetailTxtTitle, courseDetailTxtTotalTime, parentCard, spinkit);
    }
    // getResourceName returns the qualified form package:type/entry, for example
    // com.pelvatro.app:id/clyt6, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause. A caller that wants to survive a layout lacking one of these ids has to catch it
    // explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
