/*
 * Gives typed access to the views of the activity_answer_skill_comment layout, among them a
 * TabLayout and a ViewPager2. Callers get an instance either by inflating the layout through the
 * static inflate methods or by binding a tree that was inflated earlier. ViewDataBinding builds
 * the concrete subclass, which pulls each id'd view out of the tree and passes them all, in order,
 * to the protected constructor. The binding carries no variables, so after construction the fields
 * are the whole interface.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.activity_answer_skill_comment, set
 * once in the constructor.
 */
public abstract class ActivityAnswerSkillCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final TabLayout tblComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Three ImageView parameters sit next to each other, so a swapped argument still compiles and
   * attaches a field to the wrong view; the concrete subclass's call must keep the same order.
   */
  protected ActivityAnswerSkillCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivPublish, ImageView ivSave,
      RelativeLayout rlTopbar, TabLayout tblComment, TextView tvTitle, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPublish = ivPublish;
    this.ivSave = ivSave;
    this.rlTopbar = rlTopbar;
    this.tblComment = tblComment;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @NonNull
  public static ActivityAnswerSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; otherwise root only provides the
    // layout params for the inflated root view.
    return ViewDataBinding.<ActivityAnswerSkillCommentBinding>inflateInternal(inflater, R.layout.activity_answer_skill_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerSkillCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root stay unresolved until the caller
    // attaches the returned view.
    return ViewDataBinding.<ActivityAnswerSkillCommentBinding>inflateInternal(inflater, R.layout.activity_answer_skill_comment, null, false, component);
  }

  public static ActivityAnswerSkillCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerSkillCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding picks the binding for this layout, then narrows the
    // result to this type.
    return (ActivityAnswerSkillCommentBinding)bind(component, view, R.layout.activity_answer_skill_comment);
  }
}
