package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasadex.anytag154.R;

public class ChangeFragment_ViewBinding implements Unbinder {
    private ChangeFragment target;

    public ChangeFragment_ViewBinding(ChangeFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the bound layout or has another type, so
        // the layout and these fields must change together.
        target.seekbarContrast = Utils.findRequiredViewAsType(source, R.id.seekbar_contrast, "field 'seekbarContrast'", SeekBar.class);
        target.seekbarBrightness = Utils.findRequiredViewAsType(source, R.id.seekbar_brightness, "field 'seekbarBrightness'", SeekBar.class);
        target.seekbarRedrange = Utils.findRequiredViewAsType(source, R.id.seekbar_redrange, "field 'seekbarRedrange'", SeekBar.class);
        target.mTvCopyRight = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyRight'", TextView.class);
        // The key is read through the source view's context, so it follows that context's resource
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.seekbarData = res.getString(R.string.bundle_seekbardata);
    }

    @Override
    public void unbind() {
        ChangeFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekbarContrast = null;
        target.seekbarBrightness = null;
        target.seekbarRedrange = null;
        target.mTvCopyRight = null;
    }
}
