/*
 * Declares typed references to the six views with ids in R.layout.activity_paper_search, and the
 * static inflate and bind entry points that produce a binding for that layout. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward. The
 * deprecated overloads pass the layout id to ViewDataBinding and cast or type the result as this
 * class. A subclass hands the looked-up views to the protected constructor.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreren.znbkxx.teacher.R;

/**
 * Holds one typed reference per view with an id in R.layout.activity_paper_search, set once in the
 * constructor.
 */
public abstract class ActivityPaperSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageButton ibnSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vpPaper;

  /**
   * Parameters follow field name order, edtSearch through vpPaper. Each final field is assigned
   * exactly once, and _localFieldCount goes to ViewDataBinding as given.
   */
  protected ActivityPaperSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch,
      ImageButton ibnSearch,
      ImageView ivClose,
      LinearLayout linearLayout,
      TextView tvSearch,
      ViewPager2 vpPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.ibnSearch = ibnSearch;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.tvSearch = tvSearch;
    this.vpPaper = vpPaper;
  }

  @NonNull
  public static ActivityPaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot keeps its LayoutInflater meaning: add the
    // tree to root, or only take layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component and the layout id to ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityPaperSearchBinding>inflateInternal(inflater, R.layout.activity_paper_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view tree with no parent layout parameters.
    return ViewDataBinding.<ActivityPaperSearchBinding>inflateInternal(inflater, R.layout.activity_paper_search, null, false, component);
  }

  public static ActivityPaperSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on a view already inflated from activity_paper_search and casts it to
    // ActivityPaperSearchBinding.
    return (ActivityPaperSearchBinding)bind(component, view, R.layout.activity_paper_search);
  }
}
