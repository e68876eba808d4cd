/*
 * Hosts three seek bars for contrast, brightness and red range and forwards their values to the
 * hosting activity through ChangeFragmentCallBack. Starting values come from a SeekBarData stored
 * in the arguments under the key held in seekbarData. They are reapplied in initData, onStart and
 * onHiddenChanged. While a bar is dragged, onProgressChanged sends throttled live values; when the
 * drag ends, onStopTrackingTouch sends the final value tagged with a PROGRESS_ constant.
 */
package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.base.BaseFragment;
import com.drasadex.anytag154.data.SeekBarData;

public class ChangeFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    @BindString(R.string.bundle_seekbardata)
    String seekbarData;
    @BindView(R.id.seekbar_contrast)
    SeekBar seekbarContrast;

    /**
     * Tags passed to getChangeSeekBar so the activity can tell which bar was released.
     */
    public static final int PROGRESS_CONTRAST=1;
    public static final int PROGRESS_BRIGHTNESS=2;
    public static final int PROGRESS_REDRANGE=3;
    @BindView(R.id.seekbar_brightness)
    SeekBar seekbarBrightness;
    @BindView(R.id.seekbar_redrange)
    SeekBar seekbarRedrange;
    @BindView(R.id.tv_copyright)
    TextView mTvCopyRight;
    //oldTime用来限制进度回调的间隔

    long oldTime = 0;
    ChangeFragmentCallBack mChangeFragmentCallBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ChangeFragmentCallBack, or this cast throws
        // ClassCastException on attach.
        mChangeFragmentCallBack = (ChangeFragmentCallBack) getActivity();
        Log.e("ChangeFragment111","onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("ChangeFragment111","onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Progress is set before the listeners are attached below, so restoring values here sends
        // no callbacks to the activity.
        if (arguments != null) {
            //得到传唤的数据结构
            SeekBarData dataBack = (SeekBarData) arguments.getSerializable(seekbarData);
            seekbarContrast.setProgress(dataBack.getContrastValue());
            seekbarBrightness.setProgress(dataBack.getBrightnessValue());
            seekbarRedrange.setProgress(dataBack.getRedrangeValue());
        }
        seekbarContrast.setOnSeekBarChangeListener(this);
        seekbarBrightness.setOnSeekBarChangeListener(this);
        seekbarRedrange.setOnSeekBarChangeListener(this);
        Log.e("ChangeFragment111","initData");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("ChangeFragment111","onStart");
        Bundle arguments = getArguments();
        if (arguments != null) {
            //得到传唤的数据结构
            SeekBarData dataBack = (SeekBarData) arguments.getSerializable(seekbarData);
            // The listeners are attached by now, so each changed value here triggers
            // onProgressChanged with fromUser false, and it may reach the activity, subject to the
            // 200 ms throttle.
            if (dataBack!=null) {
                seekbarContrast.setProgress(dataBack.getContrastValue());
                seekbarBrightness.setProgress(dataBack.getBrightnessValue());
                seekbarRedrange.setProgress(dataBack.getRedrangeValue());
            }
        }
    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.layout_bright_contrast, null);
        Log.e("ChangeFragment111","initView");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("ChangeFragment111","onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Bundle arguments = getArguments();
        if (arguments != null) {
            //得到传唤的数据结构
            SeekBarData dataBack = (SeekBarData) arguments.getSerializable(seekbarData);
            // Runs on both hiding and showing, and reapplies whatever SeekBarData the arguments
            // hold at that moment.
            seekbarContrast.setProgress(dataBack.getContrastValue());
            seekbarBrightness.setProgress(dataBack.getBrightnessValue());
            seekbarRedrange.setProgress(dataBack.getRedrangeValue());
        }
        Log.e("ChangeFragment111","onHiddenChanged");
    }
    //位置为1时显示版权文本，否则隐藏
    private void showTVCopyRight(int id){
        Log.v("showTVCopyRight","position="+id);
        if (mTvCopyRight != null) {
            if (id==1){
                mTvCopyRight.setVisibility(View.VISIBLE);
            }else{
                mTvCopyRight.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // oldTime is shared by all three bars. Example: with oldTime at 1000 ms, a change at 1150
        // ms is dropped and one at 1250 ms is sent, which becomes the new reference; a change on
        // another bar within the window is dropped too. fromUser is ignored, so programmatic
        // changes are throttled and forwarded the same way.
        long nowTime = System.currentTimeMillis();
        //间隔大于200毫秒时才回调
        if (nowTime - oldTime > 200) {
            oldTime = nowTime;
            switch (seekBar.getId()) {
                case R.id.seekbar_contrast:
                    mChangeFragmentCallBack.getContrast(seekbarContrast.getProgress());
                    break;
                case R.id.seekbar_brightness:
                    mChangeFragmentCallBack.getBrightness(seekbarBrightness.getProgress());
                    break;
                case R.id.seekbar_redrange:
                    mChangeFragmentCallBack.getRedrange(seekbarRedrange.getProgress());
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends the released bar's value without throttling, so the activity gets the end value of
        // each drag even if the last live update was dropped.
        switch (seekBar.getId()) {
            case R.id.seekbar_contrast:
                mChangeFragmentCallBack.getChangeSeekBar(PROGRESS_CONTRAST,seekbarContrast.getProgress());
                break;
            case R.id.seekbar_brightness:
                mChangeFragmentCallBack.getChangeSeekBar(PROGRESS_BRIGHTNESS,seekbarBrightness.getProgress());
                break;
            case R.id.seekbar_redrange:
                mChangeFragmentCallBack.getChangeSeekBar(PROGRESS_REDRANGE,seekbarRedrange.getProgress());
                break;
        }
    }

    //接口实现回调传值
    public interface ChangeFragmentCallBack {
        /**
         * Live contrast value; across all three bars, live callbacks are spaced more than 200 ms
         * apart.
         */
        void getContrast(int progress);

        void getBrightness(int progress);

        void getRedrange(int progress);

        /**
         * id is one of the PROGRESS_ constants; progress is the bar's value when the drag ended.
         */
        void getChangeSeekBar(int id,int progress);
    }
}
