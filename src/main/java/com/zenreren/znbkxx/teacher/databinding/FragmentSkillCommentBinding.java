/*
 * Declares the typed binding for the skill comment fragment layout, holding its tab bar, a text
 * view and a ViewPager2 as final fields set once by the constructor. The layout has no bindable
 * variables, so the class only exposes views. Every static inflate and bind helper resolves to the
 * fragment_skill_comment layout, and the shorter overloads fill in the default component.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.teacher.R;

public abstract class FragmentSkillCommentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tblSkill;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The three views arrive already cast, and _localFieldCount goes straight to the base class.
   */
  protected FragmentSkillCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tblSkill, TextView tvChange, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tblSkill = tblSkill;
    this.tvChange = tvChange;
    this.vp = vp;
  }

  @NonNull
  public static FragmentSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the root, and attachToParent decides whether the root
    // is also added to it.
    return ViewDataBinding.<FragmentSkillCommentBinding>inflateInternal(inflater, R.layout.fragment_skill_comment, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSkillCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the root detached, with no parent and no layout parameters from one.
    return ViewDataBinding.<FragmentSkillCommentBinding>inflateInternal(inflater, R.layout.fragment_skill_comment, null, false, component);
  }

  public static FragmentSkillCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkillCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_skill_comment. The cast assumes the binding
    // found for it is of this type.
    return (FragmentSkillCommentBinding)bind(component, view, R.layout.fragment_skill_comment);
  }
}
