/*
 * Declares the abstract data-binding holder for the invite_fragment layout. It keeps one final
 * reference per id-bearing view, 68 in all, covering header, level-progress, share-step,
 * friend-count and guideline views, plus a bindable InviteViewModel slot. A subclass supplies
 * setViewModel, and the views reach the single constructor in a fixed positional order that it
 * stores field by field. Static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavio.android.R;
import com.pellavio.android.ui.custom.AutoScrollRecyclerView;
import com.pellavio.android.viewModel.InviteViewModel;

public abstract class InviteFragmentBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter directFriendC, so the field and parameter names differ.
   */
  @NonNull
  public final LinearLayout directFriendContainer;

  @NonNull
  public final TextView directFriendNum;

  /**
   * Typed as Guideline, so only a Guideline fits this constructor position.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Filled from the constructor parameter indirectFriendC.
   */
  @NonNull
  public final LinearLayout indirectFriendContainer;

  @NonNull
  public final TextView indirectFriendNum;

  @NonNull
  public final ConstraintLayout inviteHeaderBg;

  @NonNull
  public final ConstraintLayout inviteInfo;

  @NonNull
  public final LinearLayout inviteInfoDetail;

  @NonNull
  public final TextView inviteInfoTitle;

  @NonNull
  public final ConstraintLayout inviteLevel;

  @NonNull
  public final ImageView inviteLevelCrown;

  @NonNull
  public final LinearLayout inviteLevelDescContainer;

  @NonNull
  public final LinearLayout inviteLevelInfo;

  @NonNull
  public final TextView inviteLevelName;

  @NonNull
  public final TextView inviteLevelNext;

  @NonNull
  public final TextView inviteLevelNextDesc;

  @NonNull
  public final TextView inviteLevelNextUp;

  /**
   * A separate ProgressBar from inviteLevelProgress2. Setting progress on one leaves the other
   * unchanged.
   */
  @NonNull
  public final ProgressBar inviteLevelProgress;

  @NonNull
  public final ProgressBar inviteLevelProgress2;

  @NonNull
  public final LinearLayout inviteLevelProgressC1;

  @NonNull
  public final LinearLayout inviteLevelProgressC2;

  @NonNull
  public final TextView inviteLevelProgressText;

  @NonNull
  public final TextView inviteLevelProgressText2;

  @NonNull
  public final TextView inviteLevelRuleTitle;

  @NonNull
  public final TextView inviteLevelTitle;

  /**
   * Filled from the constructor parameter inviteLevevlRuleTitle2. Search by this field name, not
   * the parameter name.
   */
  @NonNull
  public final TextView inviteLevelRuleTitle2;

  /**
   * Typed as the app's AutoScrollRecyclerView rather than a plain RecyclerView, so the view in
   * this slot must be that class.
   */
  @NonNull
  public final AutoScrollRecyclerView inviteRecycler;

  @NonNull
  public final ConstraintLayout inviteShare;

  @NonNull
  public final TextView inviteShareButton;

  @NonNull
  public final LinearLayout inviteShareStep;

  @NonNull
  public final LinearLayout inviteShareStepDesc;

  @NonNull
  public final LinearLayout inviteShareStepLogo;

  @NonNull
  public final LinearLayout inviteShareStepName;

  @NonNull
  public final TextView inviteShareTextButton;

  @NonNull
  public final TextView inviteShareTitle;

  @NonNull
  public final Guideline inviteTitle;

  @NonNull
  public final Guideline inviteTitleDesc;

  @NonNull
  public final ImageView inviteTitleDescLeftBg;

  @NonNull
  public final ImageView inviteTitleDescRightBg;

  @NonNull
  public final Guideline lineIncomeScroll;

  @NonNull
  public final Guideline lineInviteInfo;

  /**
   * Filled from the constructor parameter lineInviteLelevlTitle.
   */
  @NonNull
  public final Guideline lineInviteLevelTitle;

  @NonNull
  public final Guideline lineInviteLevelDesc;

  /**
   * Filled from the constructor parameter lineInviteLevevlRuleTitle.
   */
  @NonNull
  public final Guideline lineInviteLevelRuleTitle;

  @NonNull
  public final Guideline lineInviteShareTitle;

  @NonNull
  public final Guideline lineInviteStep;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineStatusBar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Has the same name as the field in the income binding, but each binding holds the
   * SwipeRefreshLayout from its own layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Guideline title;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalAmountC;

  /**
   * Declared as a plain View, so callers must cast it to reach any subclass method.
   */
  @NonNull
  public final View view;

  @Bindable
  public InviteViewModel mViewModel;

  /**
   * Arguments are matched by position only. Many neighbours share a type, such as the runs of
   * TextView and Guideline, so swapping two of them compiles but wires the wrong view into a
   * field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public InviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout directFriendC, TextView directFriendNum, Guideline guideline17,
      ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      LinearLayout indirectFriendC, TextView indirectFriendNum,
      ConstraintLayout inviteHeaderBg, ConstraintLayout inviteInfo, LinearLayout inviteInfoDetail,
      TextView inviteInfoTitle, ConstraintLayout inviteLevel, ImageView inviteLevelCrown,
      LinearLayout inviteLevelDescContainer, LinearLayout inviteLevelInfo, TextView inviteLevelName,
      TextView inviteLevelNext, TextView inviteLevelNextDesc, TextView inviteLevelNextUp,
      ProgressBar inviteLevelProgress, ProgressBar inviteLevelProgress2,
      LinearLayout inviteLevelProgressC1, LinearLayout inviteLevelProgressC2,
      TextView inviteLevelProgressText, TextView inviteLevelProgressText2,
      TextView inviteLevelRuleTitle, TextView inviteLevelTitle, TextView inviteLevevlRuleTitle2,
      AutoScrollRecyclerView inviteRecycler, ConstraintLayout inviteShare,
      TextView inviteShareButton, LinearLayout inviteShareStep, LinearLayout inviteShareStepDesc,
      LinearLayout inviteShareStepLogo, LinearLayout inviteShareStepName,
      TextView inviteShareTextButton, TextView inviteShareTitle, Guideline inviteTitle,
      Guideline inviteTitleDesc, ImageView inviteTitleDescLeftBg, ImageView inviteTitleDescRightBg,
      Guideline lineIncomeScroll, Guideline lineInviteInfo, Guideline lineInviteLelevlTitle,
      Guideline lineInviteLevelDesc, Guideline lineInviteLevevlRuleTitle,
      Guideline lineInviteShareTitle, Guideline lineInviteStep, Guideline lineLeft,
      Guideline lineRight, Guideline lineStatusBar, LinearLayout linearLayout,
      SwipeRefreshLayout swipeRefresh, TextView textView, TextView textView14, TextView textView15,
      TextView textView16, TextView textView22, TextView textView24, TextView textView5,
      TextView textView6, TextView textView7, Guideline title, TextView totalAmount,
      LinearLayout totalAmountC, View view) {
    // The base constructor runs before any view field is assigned, so those fields are still null
    // while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one parameter into its field. Where names differ, as here, the assignment,
    // not the order of declarations, decides which field gets which view.
    this.directFriendContainer = directFriendC;
    this.directFriendNum = directFriendNum;
    this.guideline17 = guideline17;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.indirectFriendContainer = indirectFriendC;
    this.indirectFriendNum = indirectFriendNum;
    this.inviteHeaderBg = inviteHeaderBg;
    this.inviteInfo = inviteInfo;
    this.inviteInfoDetail = inviteInfoDetail;
    this.inviteInfoTitle = inviteInfoTitle;
    this.inviteLevel = inviteLevel;
    this.inviteLevelCrown = inviteLevelCrown;
    this.inviteLevelDescContainer = inviteLevelDescContainer;
    this.inviteLevelInfo = inviteLevelInfo;
    this.inviteLevelName = inviteLevelName;
    this.inviteLevelNext = inviteLevelNext;
    this.inviteLevelNextDesc = inviteLevelNextDesc;
    this.inviteLevelNextUp = inviteLevelNextUp;
    this.inviteLevelProgress = inviteLevelProgress;
    this.inviteLevelProgress2 = inviteLevelProgress2;
    this.inviteLevelProgressC1 = inviteLevelProgressC1;
    this.inviteLevelProgressC2 = inviteLevelProgressC2;
    this.inviteLevelProgressText = inviteLevelProgressText;
    this.inviteLevelProgressText2 = inviteLevelProgressText2;
    this.inviteLevelRuleTitle = inviteLevelRuleTitle;
    this.inviteLevelTitle = inviteLevelTitle;
    // The parameter spelling differs from the field, so renaming either side must keep this
    // pairing.
    this.inviteLevelRuleTitle2 = inviteLevevlRuleTitle2;
    this.inviteRecycler = inviteRecycler;
    this.inviteShare = inviteShare;
    this.inviteShareButton = inviteShareButton;
    this.inviteShareStep = inviteShareStep;
    this.inviteShareStepDesc = inviteShareStepDesc;
    this.inviteShareStepLogo = inviteShareStepLogo;
    this.inviteShareStepName = inviteShareStepName;
    this.inviteShareTextButton = inviteShareTextButton;
    this.inviteShareTitle = inviteShareTitle;
    this.inviteTitle = inviteTitle;
    this.inviteTitleDesc = inviteTitleDesc;
    this.inviteTitleDescLeftBg = inviteTitleDescLeftBg;
    this.inviteTitleDescRightBg = inviteTitleDescRightBg;
    this.lineIncomeScroll = lineIncomeScroll;
    this.lineInviteInfo = lineInviteInfo;
    // Another pairing where the parameter name differs from the field it fills.
    this.lineInviteLevelTitle = lineInviteLelevlTitle;
    this.lineInviteLevelDesc = lineInviteLevelDesc;
    this.lineInviteLevelRuleTitle = lineInviteLevevlRuleTitle;
    this.lineInviteShareTitle = lineInviteShareTitle;
    this.lineInviteStep = lineInviteStep;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineStatusBar = lineStatusBar;
    this.linearLayout = linearLayout;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.title = title;
    this.totalAmount = totalAmount;
    this.totalAmountC = totalAmountC;
    // The final assignment. With 68 stored in all, adding a view to the layout needs a new
    // parameter, field and line here, kept in the same position.
    this.view = view;
  }

  /**
   * Abstract here. Whether setting the model triggers a rebind depends on the subclass.
   */
  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  @Nullable
  public InviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.invite_fragment. With attachToRoot true the new tree is added to root, so
    // a null root leaves nothing to attach to.
    return ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, R.layout.invite_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached (null root, false), so no parent's layout params apply. The caller
    // must add the returned root to a container.
    return ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, R.layout.invite_fragment, null, false, component);
  }

  public static InviteFragmentBinding bind(@NonNull View view) {
    // Does not inflate anything, so the view must already be the root of an inflated
    // invite_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for invite_fragment.
    return (InviteFragmentBinding)bind(component, view, R.layout.invite_fragment);
  }
}
