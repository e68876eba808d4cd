/*
 * Fills FirstActivity's notice and withoutNFC fields from string resources. The target-only and
 * view constructors both pass through to the Context constructor, and unbind has nothing to
 * release because only strings are set.
 */
package com.drasadex.anytag154.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.drasadex.anytag154.R;

public class FirstActivity_ViewBinding implements Unbinder {
  public FirstActivity_ViewBinding(FirstActivity target) {
    this(target, target);
  }

  @Deprecated
  public FirstActivity_ViewBinding(FirstActivity target, View source) {
    this(target, source.getContext());
  }

  public FirstActivity_ViewBinding(FirstActivity target, Context context) {
    Resources res = context.getResources();
    target.notice = res.getString(R.string.notice);
    target.withoutNFC = res.getString(R.string.without_nfc);
  }

  @Override
  public void unbind() {
  }
}
