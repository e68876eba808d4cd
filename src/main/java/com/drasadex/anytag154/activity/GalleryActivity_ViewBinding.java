/*
 * Binds the activity's layout to its fields. The constructor looks up each required view by id in
 * `source`, casts it to the field's type and assigns it to the activity. It then loads drawables
 * and strings from the same view's context. Five views (back, delete, confirm, recycle,
 * choose-all) get debounced click listeners that all call `target.onViewClicked`, so that method
 * must tell them apart by the view it receives. `unbind` nulls the view fields and detaches those
 * listeners, and it can succeed only once per instance.
 */
package com.drasadex.anytag154.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`, which sets it to null; that null is also how a repeated
   * `unbind` is detected.
   */
  private GalleryActivity target;

  /**
   * Each clickable view is kept here as well as on the target, because `unbind` nulls the target's
   * fields before it detaches the listeners.
   */
  private View viewIvBack;

  private View viewTvDelete;

  private View viewTvSure;

  private View viewIVRecycle;

  private View viewIsChooseAll;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not under `source`, `findRequiredView` throws with this description, so a
    // layout that drops the id fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // `doClick` receives the clicked view, and rapid repeat clicks are filtered by the debouncing
    // base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference to them
    // is kept.
    target.mTvGallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'mTvGallery'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.expandedImage = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'expandedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.galleryReLayoutLayout = Utils.findRequiredViewAsType(source, R.id.gallery_reLayoutLayout, "field 'galleryReLayoutLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.IV_recycle, "field 'mIVRecycle' and method 'onViewClicked'");
    target.mIVRecycle = Utils.castView(view, R.id.IV_recycle, "field 'mIVRecycle'", ImageView.class);
    viewIVRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_choose_all, "field 'mTvChooseAll' and method 'onViewClicked'");
    target.mTvChooseAll = Utils.castView(view, R.id.is_choose_all, "field 'mTvChooseAll'", TextView.class);
    viewIsChooseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawables and strings are read once here, so they reflect the resources in effect at
    // bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDrawableNo = ContextCompat.getDrawable(context, R.drawable.ic_no);
    target.mDrawableBack = ContextCompat.getDrawable(context, R.drawable.ic_back);
    target.galleryTitle = res.getString(R.string.gallery);
    target.checkedAll = res.getString(R.string.checked_all);
    target.unCheckedAll = res.getString(R.string.not_checked_all);
    target.editDeleteMode = res.getString(R.string.edit_delete_mode);
    target.notice = res.getString(R.string.notice);
    target.whetherDelete = res.getString(R.string.whether_delete);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // The first call nulls `this.target` before anything else, so a second call on the same
    // binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the drawables and strings assigned in the constructor stay on
    // the activity.
    target.mIvBack = null;
    target.mTvGallery = null;
    target.mRecyclerView = null;
    target.expandedImage = null;
    target.mTvDelete = null;
    target.mTvSure = null;
    target.layoutBottom = null;
    target.galleryReLayoutLayout = null;
    target.mIVRecycle = null;
    target.mTvChooseAll = null;

    // The anonymous listeners capture `target`, so removing them through the retained views drops
    // the views' path back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIVRecycle.setOnClickListener(null);
    viewIVRecycle = null;
    viewIsChooseAll.setOnClickListener(null);
    viewIsChooseAll = null;
  }
}
