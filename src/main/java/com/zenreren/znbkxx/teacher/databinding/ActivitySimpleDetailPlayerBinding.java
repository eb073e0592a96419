/*
 * Typed handle on the activity_simple_detail_player layout, exposing a LinearLayout, a video
 * player view, a top bar and its ScaleButton as final public fields. The three-argument and
 * one-argument inflate forms pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal with this layout id, and both bind forms
 * resolve the binding through ViewDataBinding.bind. ActivitySimpleDetailPlayerBindingImpl fills
 * the fields through the protected constructor, passing the layout's root as activityDetailPlayer.
 */
package com.zenreren.znbkxx.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.ScaleButton;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivitySimpleDetailPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityDetailPlayer;

  /**
   * A StandardGSYVideoPlayer from the GSYVideoPlayer library; the binding only holds the
   * reference, and playback setup is left to whoever uses it.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final ScaleButton sbtnTopbarTitle;

  /**
   * Each argument has a different type, so a subclass cannot swap two of them without a cast; the
   * values are stored unchanged and never reassigned.
   */
  protected ActivitySimpleDetailPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityDetailPlayer,
      StandardGSYVideoPlayer detailPlayer, RelativeLayout rlTopbar, ScaleButton sbtnTopbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetailPlayer = activityDetailPlayer;
    this.detailPlayer = detailPlayer;
    this.rlTopbar = rlTopbar;
    this.sbtnTopbarTitle = sbtnTopbarTitle;
  }

  @NonNull
  public static ActivitySimpleDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untouched; a null component is allowed by the
    // annotation.
    return ViewDataBinding.<ActivitySimpleDetailPlayerBinding>inflateInternal(inflater, R.layout.activity_simple_detail_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied against
    // any container.
    return ViewDataBinding.<ActivitySimpleDetailPlayerBinding>inflateInternal(inflater, R.layout.activity_simple_detail_player, null, false, component);
  }

  public static ActivitySimpleDetailPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleDetailPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which assumes the view was inflated from
    // activity_simple_detail_player.
    return (ActivitySimpleDetailPlayerBinding)bind(component, view, R.layout.activity_simple_detail_player);
  }
}
