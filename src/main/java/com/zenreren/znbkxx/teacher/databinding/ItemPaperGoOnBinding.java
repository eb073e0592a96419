package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;

public abstract class ItemPaperGoOnBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintPaperLiveSheet;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHastencall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecall;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlSeeDetail;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentTotalNum;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEvaluationed;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvHighScore;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvLooking;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNeedPublish;

  @NonNull
  public final TextView tvNewPublish;

  @NonNull
  public final TextView tvPapername;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRepub;

  @NonNull
  public final TextView tvSetName;

  @NonNull
  public final TextView tvSetSize;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvSubmited;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vHead;

  protected ItemPaperGoOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout constraintPaperLiveSheet, ImageView ivDelete, ImageView ivHastencall, ImageView ivHead, ImageView ivMenu, ImageView ivModify, ImageView ivMore, ImageView ivRecall, ImageView ivShare, ImageView ivState, RelativeLayout rlComment, RelativeLayout rlSeeDetail, RelativeLayout rlShare, TextView textView18, TextView tvAverageScore, TextView tvAwaiting, TextView tvComment, TextView tvCommentNum, TextView tvCommentTotalNum, TextView tvCreateTime, TextView tvDelete, TextView tvDetail, TextView tvEvaluationed, TextView tvFinished, TextView tvGoon, TextView tvHighScore, TextView tvImportance, TextView tvLooking, TextView tvMark, TextView tvNeedPublish, TextView tvNewPublish, TextView tvPapername, TextView tvPublish, TextView tvRepub, TextView tvSetName, TextView tvSetSize, TextView tvStop, TextView tvSubmited, TextView tvTime, TextView tvTotal, View vHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.constraintPaperLiveSheet = constraintPaperLiveSheet;
    this.ivDelete = ivDelete;
    this.ivHastencall = ivHastencall;
    this.ivHead = ivHead;
    this.ivMenu = ivMenu;
    this.ivModify = ivModify;
    this.ivMore = ivMore;
    this.ivRecall = ivRecall;
    this.ivShare = ivShare;
    this.ivState = ivState;
    this.rlComment = rlComment;
    this.rlSeeDetail = rlSeeDetail;
    this.rlShare = rlShare;
    this.textView18 = textView18;
    this.tvAverageScore = tvAverageScore;
    this.tvAwaiting = tvAwaiting;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentTotalNum = tvCommentTotalNum;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvEvaluationed = tvEvaluationed;
    this.tvFinished = tvFinished;
    this.tvGoon = tvGoon;
    this.tvHighScore = tvHighScore;
    this.tvImportance = tvImportance;
    this.tvLooking = tvLooking;
    this.tvMark = tvMark;
    this.tvNeedPublish = tvNeedPublish;
    this.tvNewPublish = tvNewPublish;
    this.tvPapername = tvPapername;
    this.tvPublish = tvPublish;
    this.tvRepub = tvRepub;
    this.tvSetName = tvSetName;
    this.tvSetSize = tvSetSize;
    this.tvStop = tvStop;
    this.tvSubmited = tvSubmited;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.vHead = vHead;
  }

  @NonNull
  public static ItemPaperGoOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaperGoOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaperGoOnBinding>inflateInternal(inflater, R.layout.item_paper_go_on, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaperGoOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaperGoOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaperGoOnBinding>inflateInternal(inflater, R.layout.item_paper_go_on, null, false, component);
  }

  public static ItemPaperGoOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaperGoOnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaperGoOnBinding)bind(component, view, R.layout.item_paper_go_on);
  }
}
