/*
 * Holds typed references to the title, add and text views of R.layout.item_answer_skill_card and
 * declares no variables. inflate creates the view tree and its binding together, while bind wraps
 * a tree that already exists. Both go through the default DataBindingComponent unless a component
 * is given.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAnswerSkillCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAdd;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The three parameters share the TextView type, so their order (add, text, title) is the
   * contract with the subclass.
   */
  protected ItemAnswerSkillCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAdd,
      android.widget.TextView tvText,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAnswerSkillCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerSkillCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerSkillCardBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.item_answer_skill_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerSkillCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerSkillCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the item view unattached.
    return ViewDataBinding.<ItemAnswerSkillCardBinding>inflateInternal(inflater, com.zenreren.znbkxx.teacher.R.layout.item_answer_skill_card, null, false, component);
  }

  public static ItemAnswerSkillCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerSkillCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind resolves for view and this layout.
    return (ItemAnswerSkillCardBinding)bind(component, view, com.zenreren.znbkxx.teacher.R.layout.item_answer_skill_card);
  }
}
