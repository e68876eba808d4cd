/*
 * Connects ChooseColorFragment to its layout. Each of the seven color views gets a click listener
 * that passes the clicked view to onViewClicked, and the same views are collected in a fixed order
 * into textColors and backgroundColors. The clickBg drawable is also loaded. Each clickable view
 * is kept in its own field so unbind can detach exactly the listeners it attached. unbind may be
 * called only once.
 */
package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

public class ChooseColorFragment_ViewBinding implements Unbinder {
    private ChooseColorFragment target;

    /**
     * These fields are the only references unbind uses to remove listeners, so each must be set in
     * the constructor.
     */
    private View viewColorRed;
    private View viewColorBlack;
    private View viewColorWhite;
    private View viewBgSrc;
    private View viewBgColorRed;
    private View viewBgColorBlack;
    private View viewBgColorWhite;

    public ChooseColorFragment_ViewBinding(final ChooseColorFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.color_red, "method 'onViewClicked'");
        viewColorRed = view;
        // The debouncing listener ignores clicks that come too quickly after the previous one;
        // doClick passes the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color_black, "method 'onViewClicked'");
        viewColorBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color_white, "method 'onViewClicked'");
        viewColorWhite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_src, "method 'onViewClicked'");
        viewBgSrc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_color_red, "method 'onViewClicked'");
        viewBgColorRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_color_black, "method 'onViewClicked'");
        viewBgColorBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_color_white, "method 'onViewClicked'");
        viewBgColorWhite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are the same view objects found above, which is what lets the fragment's reference
        // comparisons in its single-select helpers match.
        target.textColors = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.color_red, "field 'textColors'"), 
            Utils.findRequiredView(source, R.id.color_black, "field 'textColors'"), 
            Utils.findRequiredView(source, R.id.color_white, "field 'textColors'"));
        // Order fixes the indexes: 0 bg_src, 1 bg_color_red, 2 bg_color_black, 3 bg_color_white.
        target.backgroundColors = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.bg_src, "field 'backgroundColors'"), 
            Utils.findRequiredView(source, R.id.bg_color_red, "field 'backgroundColors'"), 
            Utils.findRequiredView(source, R.id.bg_color_black, "field 'backgroundColors'"), 
            Utils.findRequiredView(source, R.id.bg_color_white, "field 'backgroundColors'"));
        Context context = source.getContext();
        // Loaded through ContextCompat, which also works on API levels older than
        // Context.getDrawable(int).
        target.clickBg = ContextCompat.getDrawable(context, R.drawable.color_bg);
    }

    @Override
    public void unbind() {
        ChooseColorFragment target = this.target;
        // target is cleared first, so a second call throws instead of repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textColors = null;
        target.backgroundColors = null;

        // Detaching drops the views' references to the anonymous listeners, each of which holds
        // the fragment.
        viewColorRed.setOnClickListener(null);
        viewColorRed = null;
        viewColorBlack.setOnClickListener(null);
        viewColorBlack = null;
        viewColorWhite.setOnClickListener(null);
        viewColorWhite = null;
        viewBgSrc.setOnClickListener(null);
        viewBgSrc = null;
        viewBgColorRed.setOnClickListener(null);
        viewBgColorRed = null;
        viewBgColorBlack.setOnClickListener(null);
        viewBgColorBlack = null;
        viewBgColorWhite.setOnClickListener(null);
        viewBgColorWhite = null;
    }
}
