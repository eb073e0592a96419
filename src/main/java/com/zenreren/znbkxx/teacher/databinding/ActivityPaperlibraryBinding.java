package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public abstract class ActivityPaperlibraryBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipA;

  @NonNull
  public final Chip chipB;

  @NonNull
  public final Chip chipC;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScaleButton sbtnBack;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvPaperNum;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHistory;

  protected ActivityPaperlibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipA, Chip chipB, Chip chipC, EditText edtSearch, ImageView ivSearch, RecyclerView rv, ScaleButton sbtnBack, SmartRefreshLayout swipeLayout, TextView tvPaperNum, TextView tvSwitch, TextView tvTitle, View viewHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipA = chipA;
    this.chipB = chipB;
    this.chipC = chipC;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.rv = rv;
    this.sbtnBack = sbtnBack;
    this.swipeLayout = swipeLayout;
    this.tvPaperNum = tvPaperNum;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.viewHistory = viewHistory;
  }

  @NonNull
  public static ActivityPaperlibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaperlibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperlibraryBinding>inflateInternal(inflater, R.layout.activity_paperlibrary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaperlibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaperlibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperlibraryBinding>inflateInternal(inflater, R.layout.activity_paperlibrary, null, false, component);
  }

  public static ActivityPaperlibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperlibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaperlibraryBinding)bind(component, view, R.layout.activity_paperlibrary);
  }
}
