/*
 * Wires a WelcomeActivity to its views: the constructor looks up each required view under a source
 * view, stores it in the activity's fields, and routes clicks on bt_toMainActivity to the
 * activity's onViewClicked. unbind reverses this by nulling those fields and detaching the click
 * listener, and it may run only once per binding.
 */
package com.drasadex.anytag154.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    /**
     * Kept so unbind can remove the click listener from the exact view it was set on.
     */
    private View viewBtToMainActivity;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content are found; the layout must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        target.vpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'vpWelcome'", ViewPager.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_toMainActivity, "field 'btToMainActivity' and method 'onViewClicked'");
        target.btToMainActivity = Utils.castView(view, R.id.bt_toMainActivity, "field 'btToMainActivity'", ImageButton.class);
        viewBtToMainActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The list keeps the order dot_1 to dot_4, so index 0 is dot_1.
        target.dots = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.dot_1, "field 'dots'"), 
            Utils.findRequiredView(source, R.id.dot_2, "field 'dots'"), 
            Utils.findRequiredView(source, R.id.dot_3, "field 'dots'"), 
            Utils.findRequiredView(source, R.id.dot_4, "field 'dots'"));
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpWelcome = null;
        target.tvTime = null;
        target.dotLayout = null;
        target.btToMainActivity = null;
        target.dots = null;

        viewBtToMainActivity.setOnClickListener(null);
        viewBtToMainActivity = null;
    }
}
