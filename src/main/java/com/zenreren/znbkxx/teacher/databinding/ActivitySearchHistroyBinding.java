/*
 * Creates bindings for R.layout.activity_search_histroy and exposes an EditText, an ImageView, a
 * LinearLayout, a TextView and a plain View. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding's inflateInternal or bind. The constructor is protected,
 * so instances come only from a subclass.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.activity_search_histroy, set once in the
 * constructor.
 */
public abstract class ActivitySearchHistroyBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * viewSearch is typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewSearch;

  protected ActivitySearchHistroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch,
      ImageView ivEmpty,
      LinearLayout linearLayout,
      TextView tvCancel,
      View viewSearch) {
    // The base class receives the observed-field count first; each view is then stored once as a
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.ivEmpty = ivEmpty;
    this.linearLayout = linearLayout;
    this.tvCancel = tvCancel;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public static ActivitySearchHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_search_histroy into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchHistroyBinding>inflateInternal(inflater, R.layout.activity_search_histroy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is returned without being attached.
    return ViewDataBinding.<ActivitySearchHistroyBinding>inflateInternal(inflater, R.layout.activity_search_histroy, null, false, component);
  }

  public static ActivitySearchHistroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHistroyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_search_histroy.
    return (ActivitySearchHistroyBinding)bind(component, view, R.layout.activity_search_histroy);
  }
}
