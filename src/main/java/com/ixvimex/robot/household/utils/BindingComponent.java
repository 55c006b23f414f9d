/*
 * Supplies a data-binding adapter that shows an image URL as a circular picture.
 */
package com.ixvimex.robot.household.utils;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingComponent;
import android.widget.ImageView;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.entity.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BindingComponent implements DataBindingComponent {

  @BindingAdapter("load")
  public static void load(ImageView imageView, String url) {
    // Disk caching is off, so each bind without a memory-cache hit reloads from the URL. On
    // failure the default avatar is shown.
    Glide.with(imageView.getContext())
        .load(url)
        .crossFade()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .transform(new GlideCircleTransform(imageView.getContext()))
        .error(R.mipmap.ic_avatar_default)
        .into(imageView);
  }

}
