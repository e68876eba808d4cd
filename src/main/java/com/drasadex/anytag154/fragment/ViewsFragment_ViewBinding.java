/*
 * Connects ViewsFragment to its inflated layout: the four preview ImageViews get debounced click
 * listeners that call onViewClicked, and the fragment's view lists, bitmaps, colours, drawable and
 * Bundle key string are filled from the source view and its resources. The lists are built in slot
 * order 0–3, which the fragment relies on for indexing. unbind releases the lists and listeners
 * exactly once.
 */
package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

public class ViewsFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear it, and it is set to null there to detect a second unbind.
   */
  private ViewsFragment target;

  private View ivPic0;

  private View ivPic1;

  private View ivPic2;

  private View ivPic3;

  public ViewsFragment_ViewBinding(final ViewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout. The description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_pic0, "method 'onViewClicked'");
    ivPic0 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic1, "method 'onViewClicked'");
    ivPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "method 'onViewClicked'");
    ivPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "method 'onViewClicked'");
    ivPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull drops null entries, but findRequiredViewAsType already throws for missing
    // views, so every list holds four entries in slot order.
    target.mImageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_pic0, "field 'mImageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mImageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mImageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mImageViewList'", ImageView.class));
    target.mTextViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_pic_name0, "field 'mTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_pic_name1, "field 'mTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_pic_name2, "field 'mTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_pic_name3, "field 'mTextViewList'", TextView.class));
    target.mRelativeLayoutList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.relativeLayout_pic0, "field 'mRelativeLayoutList'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.relativeLayout_pic1, "field 'mRelativeLayoutList'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.relativeLayout_pic2, "field 'mRelativeLayoutList'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.relativeLayout_pic3, "field 'mRelativeLayoutList'", RelativeLayout.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each call decodes separately, so the four fields hold distinct Bitmap objects of the same
    // picture.
    target.bmp_src = BitmapFactory.decodeResource(res, R.drawable.xidian_bg);
    target.bmp_red = BitmapFactory.decodeResource(res, R.drawable.xidian_bg);
    target.bmp_red_dith = BitmapFactory.decodeResource(res, R.drawable.xidian_bg);
    target.bmp_black_white = BitmapFactory.decodeResource(res, R.drawable.xidian_bg);
    target.mColorApp = ContextCompat.getColor(context, R.color.app_color);
    target.mColorWhite = ContextCompat.getColor(context, R.color.white);
    target.hasBackground = ContextCompat.getDrawable(context, R.drawable.imageview_bg1);
    // This is the key that changeSeekBarData uses to read SeekBarData from the fragment arguments.
    target.seekbarData = res.getString(R.string.bundle_seekbardata);
  }

  @Override
  public void unbind() {
    ViewsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view lists and click listeners are released; bitmaps, colours, the drawable and the
    // string stay on the fragment.
    target.mImageViewList = null;
    target.mTextViewList = null;
    target.mRelativeLayoutList = null;

    ivPic0.setOnClickListener(null);
    ivPic0 = null;
    ivPic1.setOnClickListener(null);
    ivPic1 = null;
    ivPic2.setOnClickListener(null);
    ivPic2 = null;
    ivPic3.setOnClickListener(null);
    ivPic3 = null;
  }
}
