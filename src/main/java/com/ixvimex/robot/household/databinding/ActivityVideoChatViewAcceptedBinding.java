/*
 * Base binding for the accepted video-chat layout. Ten final fields hold its Chronometer, avatar
 * ImageView, two video FrameLayouts and six TextViews. The static inflate and bind methods produce
 * a binding for R.layout.activity_video_chat_view_accepted, and a subclass passes the views to the
 * constructor, which only stores them.
 */
package com.ixvimex.robot.household.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvimex.robot.household.R;

public abstract class ActivityVideoChatViewAcceptedBinding extends ViewDataBinding {
  public final Chronometer audioHeaderProgress;

  public final ImageView ivAvatar;

  public final FrameLayout localVideo;

  public final FrameLayout remoteVideo;

  public final TextView tvMute;

  public final TextView tvSwitch;

  public final TextView videoAccept;

  public final TextView videoCall;

  public final TextView videoCallingStop;

  public final TextView videoRefuse;

  /**
   * Arguments are positional: a subclass must pass views in this parameter order, which differs
   * from the id order it maps them in.
   */
  protected ActivityVideoChatViewAcceptedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer audioHeaderProgress,
      ImageView ivAvatar,
      FrameLayout localVideo,
      FrameLayout remoteVideo,
      TextView tvMute,
      TextView tvSwitch,
      TextView videoAccept,
      TextView videoCall,
      TextView videoCallingStop,
      TextView videoRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioHeaderProgress = audioHeaderProgress;
    this.ivAvatar = ivAvatar;
    this.localVideo = localVideo;
    this.remoteVideo = remoteVideo;
    this.tvMute = tvMute;
    this.tvSwitch = tvSwitch;
    this.videoAccept = videoAccept;
    this.videoCall = videoCall;
    this.videoCallingStop = videoCallingStop;
    this.videoRefuse = videoRefuse;
  }

  public static ActivityVideoChatViewAcceptedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads accept any component object and hand it straight to inflateInternal.
   */
  @Deprecated
  public static ActivityVideoChatViewAcceptedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_chat_view_accepted, root, attachToRoot, component);
  }

  public static ActivityVideoChatViewAcceptedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoChatViewAcceptedBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the root comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_chat_view_accepted, null, false, component);
  }

  public static ActivityVideoChatViewAcceptedBinding bind(View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoChatViewAcceptedBinding bind(View view, Object component) {
    // Narrows the binding that ViewDataBinding.bind builds for this layout id.
    return (ActivityVideoChatViewAcceptedBinding)bind(component, view, R.layout.activity_video_chat_view_accepted);
  }
}
