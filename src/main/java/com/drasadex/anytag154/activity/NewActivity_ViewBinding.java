/*
 * Connects the activity's layout to its fields. The constructor resolves each required view by id
 * under `source`, casts it and assigns it. It also decodes a background bitmap, loads a drawable
 * and reads a set of strings. Only two views, the picture button and the large image, get
 * debounced click listeners, and both call the same `target.onViewClicked`. `unbind` reverses the
 * view assignments, detaches both listeners and throws if it is called again.
 */
package com.drasadex.anytag154.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

public class NewActivity_ViewBinding implements Unbinder {
  private NewActivity target;

  /**
   * These two views are kept so `unbind` can remove their listeners after the matching target
   * fields are nulled.
   */
  private View viewTakePic;

  private View viewImageView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window before this runs.
   */
  public NewActivity_ViewBinding(NewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewActivity_ViewBinding(final NewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class raises an exception whose message names the field.
    target.fragmentViews = Utils.findRequiredViewAsType(source, R.id.fragment_views, "field 'fragmentViews'", FrameLayout.class);
    target.fragmentEditView = Utils.findRequiredViewAsType(source, R.id.fragment_edit_view, "field 'fragmentEditView'", FrameLayout.class);
    target.mtvTopPicName = Utils.findRequiredViewAsType(source, R.id.tv_top_picName, "field 'mtvTopPicName'", TextView.class);
    // One lookup both fills the field and supplies the view that receives the listener.
    view = Utils.findRequiredView(source, R.id.take_pic, "field 'mtakePic' and method 'onViewClicked'");
    target.mtakePic = Utils.castView(view, R.id.take_pic, "field 'mtakePic'", ImageView.class);
    viewTakePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The `imageView` id is bound to `mImageViewLarge`, and clicks on it go to the same handler as
    // the picture button.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'mImageViewLarge' and method 'onViewClicked'");
    target.mImageViewLarge = Utils.castView(view, R.id.imageView, "field 'mImageViewLarge'", ImageView.class);
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain field bindings with no listener and no copy kept here.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.include_large_imageview, "field 'contentLayout'", FrameLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top, "field 'top_layout'", LinearLayout.class);
    target.imageContentLayout = Utils.findRequiredViewAsType(source, R.id.imageContentLayout, "field 'imageContentLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mToolbar'", Toolbar.class);
    target.menuview = Utils.findRequiredViewAsType(source, R.id.menuview, "field 'menuview'", ActionMenuView.class);
    target.layoutBgBlock = Utils.findRequiredViewAsType(source, R.id.layout_bg_block, "field 'layoutBgBlock'", LinearLayout.class);
    target.fragmentAdd = Utils.findRequiredViewAsType(source, R.id.fragment_add, "field 'fragmentAdd'", FrameLayout.class);
    // All resources are resolved through `source`'s context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // `decodeResource` builds a new `Bitmap` on each binding, and it returns null if the resource
    // cannot be decoded; the result is assigned without a check.
    target.bmp_src = BitmapFactory.decodeResource(res, R.drawable.xidian_bg);
    target.bg_block = ContextCompat.getDrawable(context, R.drawable.bg_block);
    target.updateOta = res.getString(R.string.update_ota);
    target.picSaved = res.getString(R.string.pic_saved);
    target.wrongSelection = res.getString(R.string.wrong_selection);
    target.dialogTransData = res.getString(R.string.dialog_transData);
    target.firmwareUpgrading = res.getString(R.string.firmware_upgrading);
    target.appActivated = res.getString(R.string.app_activated);
    target.cannotEmpty = res.getString(R.string.cannot_empty);
    target.keepTouch = res.getString(R.string.keep_touch);
    target.flashOK = res.getString(R.string.flash_OK);
    target.tryAgain = res.getString(R.string.trans_err);
    target.exitApp = res.getString(R.string.exit_app);
    target.notice = res.getString(R.string.notice);
    target.whetherQuit = res.getString(R.string.whether_quit);
  }

  @Override
  public void unbind() {
    NewActivity target = this.target;
    // The binding is one-shot: once `this.target` is cleared below, a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; the bitmap, drawable and strings set in the constructor remain
    // on the activity.
    target.fragmentViews = null;
    target.fragmentEditView = null;
    target.mtvTopPicName = null;
    target.mtakePic = null;
    target.mImageViewLarge = null;
    target.mTvState = null;
    target.contentLayout = null;
    target.top_layout = null;
    target.imageContentLayout = null;
    target.mToolbar = null;
    target.menuview = null;
    target.layoutBgBlock = null;
    target.fragmentAdd = null;

    // Detaching the listeners removes the views' references to the captured `target`.
    viewTakePic.setOnClickListener(null);
    viewTakePic = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
  }
}
