/*
 * Gives typed access to the views of the activity_add_classical layout. The static inflate
 * overloads build the view tree and its binding together, while the bind overloads wrap a view
 * tree already inflated from that layout. Both paths end in ViewDataBinding, which creates the
 * concrete subclass. That subclass pulls the views out of the tree and passes them up to the
 * protected constructor, the only place the public fields are assigned. No bindable variables are
 * declared here, so the binding only holds view references.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.activity_add_classical, all set once
 * in the constructor.
 */
public abstract class ActivityAddClassicalBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView rlTopbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass passes the views by position, so adding or reordering a view means
   * changing this signature and that call together.
   */
  protected ActivityAddClassicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, EditText edtContent, ImageView ivBack, ImageView rlTopbar, RecyclerView rv,
      TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.edtContent = edtContent;
    this.ivBack = ivBack;
    this.rlTopbar = rlTopbar;
    this.rv = rv;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which stays null unless one was
    // installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root view;
    // when it is true, the new tree is added to root.
    return ViewDataBinding.<ActivityAddClassicalBinding>inflateInternal(inflater, R.layout.activity_add_classical, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater has no ViewGroup to resolve the root's layout_ attributes
    // against, so the caller must attach the returned root view and supply its params.
    return ViewDataBinding.<ActivityAddClassicalBinding>inflateInternal(inflater, R.layout.activity_add_classical, null, false, component);
  }

  public static ActivityAddClassicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddClassicalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the cast relies on
    // that id mapping to this class.
    return (ActivityAddClassicalBinding)bind(component, view, R.layout.activity_add_classical);
  }
}
