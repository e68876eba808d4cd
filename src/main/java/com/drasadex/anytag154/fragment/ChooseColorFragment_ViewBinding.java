package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

/**
 * Wires the seven colour views to the fragment's onViewClicked and gathers them into the two row
 * lists.
 */
public class ChooseColorFragment_ViewBinding implements Unbinder {
    private ChooseColorFragment target;

    /**
     * These fields keep each clicked view so unbind can remove its listener.
     */
    private View view2131230869;
    private View view2131230868;
    private View view2131230870;
    private View view2131230815;
    private View view2131230813;
    private View view2131230812;
    private View view2131230814;

    public ChooseColorFragment_ViewBinding(final ChooseColorFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.color_red, "method 'onViewClicked'");
        view2131230869 = view;
        // Debouncing drops quick repeat taps. The tapped view is passed on so the fragment's
        // switch can tell which colour it was.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color_black, "method 'onViewClicked'");
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color_white, "method 'onViewClicked'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_src, "method 'onViewClicked'");
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_color_red, "method 'onViewClicked'");
        view2131230813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_color_black, "method 'onViewClicked'");
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_color_white, "method 'onViewClicked'");
        view2131230814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same views are looked up again for the lists. The order here puts red first for text
        // colour.
        target.textColors = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.color_red, "field 'textColors'"), 
            Utils.findRequiredView(source, R.id.color_black, "field 'textColors'"), 
            Utils.findRequiredView(source, R.id.color_white, "field 'textColors'"));
        // bg_src comes first, so it is the background default that reSetBg selects.
        target.backgroundColors = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.bg_src, "field 'backgroundColors'"), 
            Utils.findRequiredView(source, R.id.bg_color_red, "field 'backgroundColors'"), 
            Utils.findRequiredView(source, R.id.bg_color_black, "field 'backgroundColors'"), 
            Utils.findRequiredView(source, R.id.bg_color_white, "field 'backgroundColors'"));
        Context context = source.getContext();
        // The highlight drawable is loaded with the source view's context.
        target.clickBg = ContextCompat.getDrawable(context, R.drawable.color_bg);
    }

    @Override
    public void unbind() {
        ChooseColorFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textColors = null;
        target.backgroundColors = null;

        // Removing the listeners drops each view's reference to the fragment held by its click
        // handler.
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
    }
}
