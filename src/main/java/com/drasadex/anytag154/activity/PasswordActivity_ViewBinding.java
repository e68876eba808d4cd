/*
 * Connects a PasswordActivity to its layout. The constructor looks up the back icon, title, commit
 * button, in-or-new label, delete label, old-password row and both PassWordLayout inputs, and
 * stores each in the activity's fields. It also resolves two colors and six strings from
 * resources. The three clickable views (back, commit and delete) each get a debouncing listener
 * that forwards to the activity's single onViewClicked, which tells them apart by the view passed
 * in. unbind reverses all of this and may be called only once per instance.
 */
package com.drasadex.anytag154.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.view.PassWordLayout;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View ivBackView;

  private View btCommitView;

  private View tvDeleteView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required-view lookups find nothing and throw.
   */
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Each listener holds the final target, so the activity stays reachable from its views until
    // unbind removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'mTvPasswordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInorNew = Utils.findRequiredViewAsType(source, R.id.tv_InOrSure, "field 'mTvInorNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_pass, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete_pass, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayoutOldPass = Utils.findRequiredViewAsType(source, R.id.linearlayout_old_pass, "field 'mLinearLayoutOldPass'", LinearLayout.class);
    target.layout_input_pass = Utils.findRequiredViewAsType(source, R.id.layout_input_pass, "field 'layout_input_pass'", PassWordLayout.class);
    target.layout_old_pass = Utils.findRequiredViewAsType(source, R.id.layout_old_pass, "field 'layout_old_pass'", PassWordLayout.class);
    // Colors go through ContextCompat so the lookup also works on API levels without
    // Context.getColor. Strings come straight from Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.canClickColor = ContextCompat.getColor(context, R.color.app_color);
    target.unClickColor = ContextCompat.getColor(context, R.color.white_grey);
    target.new_password = res.getString(R.string.new_password);
    target.add_password = res.getString(R.string.add_password);
    target.change_password = res.getString(R.string.change_password);
    target.delete_password = res.getString(R.string.delete_password);
    target.check_password = res.getString(R.string.check_password);
    target.input_password = res.getString(R.string.input_password);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_input_pass = null;
    target.layout_old_pass = null;
    target.mIvBack = null;
    target.mTvPasswordTitle = null;
    target.mBtCommit = null;
    target.mTvInorNew = null;
    target.mTvDelete = null;
    target.mLinearLayoutOldPass = null;

    // Listeners are removed through the view references saved by the constructor, because the
    // activity fields that point to the same views were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
