/*
 * Builds four 200×200 previews of one source bitmap and lets the user pick one of them: the
 * original, a red dither, an rbw conversion and a black-and-white result. onStart picks the source
 * from the fragment arguments, from the last saved picture name, from the largest numbered PNG in
 * the app's external folder, or from the logo. It then calls initData, which fills bmp_list and
 * the four ImageViews and selects the current view. The host activity must implement
 * ViewsFragmentCallBack, which receives the source, its name, the chosen index and the chosen
 * preview. The flash* and changeSeekBarData methods re-filter bmp_src into the selected slot only,
 * through switchViews.
 */
package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindBitmap;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindViews;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.activity.NewActivity;
import com.drasadex.anytag154.base.BaseApplication;
import com.drasadex.anytag154.base.BaseFragment;
import com.drasadex.anytag154.base.SetOrGetInfo;
import com.drasadex.anytag154.data.PicData;
import com.drasadex.anytag154.data.SeekBarData;
import com.drasadex.anytag154.utils.BitmapUtils;
import com.dranovex.floydsteinbergdithering.Utils;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewsFragment extends BaseFragment {
    private static String TAG = "ViewsFragment";

    //图片列表
    List<Bitmap> bmp_list;

    /**
     * Each of these four fields is decoded from the same drawable by the binding; only bmp_src is
     * used, and onStart or flashAllViews replaces it before the previews are built.
     */
    @BindBitmap(R.drawable.xidian_bg)
    Bitmap bmp_src;
    @BindBitmap(R.drawable.xidian_bg)
    Bitmap bmp_red;
    @BindBitmap(R.drawable.xidian_bg)
    Bitmap bmp_red_dith;
    @BindBitmap(R.drawable.xidian_bg)
    Bitmap bmp_black_white;

    /**
     * Previews are scaled to exactly 200×200 without keeping the aspect ratio, so a 400×100 source
     * is stretched vertically.
     */
    public static final int BMP_WIDTH = 200;
    public static final int BMP_HEIGHT = 200;
    @BindColor(R.color.app_color)
    int mColorApp;
    @BindColor(R.color.white)
    int mColorWhite;
    @BindDrawable(R.drawable.imageview_bg1)
    Drawable hasBackground;
    @BindViews({R.id.iv_pic0, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    List<ImageView> mImageViewList;
    @BindViews({R.id.tv_pic_name0, R.id.tv_pic_name1, R.id.tv_pic_name2, R.id.tv_pic_name3})
    List<TextView> mTextViewList;
    @BindViews({R.id.relativeLayout_pic0, R.id.relativeLayout_pic1, R.id.relativeLayout_pic2, R.id.relativeLayout_pic3})
    List<RelativeLayout> mRelativeLayoutList;
    /**
     * These indexes are shared by bmp_list, the three bound view lists and the rows of
     * picSeekbarData, so all of them must stay in the same 0–3 order.
     */
    public static final int VIEW0 = 0;
    public static final int VIEW1 = 1;
    public static final int VIEW2 = 2;
    public static final int VIEW3 = 3;

    private ViewsFragmentCallBack mViewsFragmentCallBack;

    /**
     * Starting at VIEW1 makes the first initData highlight the red dither preview.
     */
    private int currentPosition = 1;
    /**
     * Default threshold for the red conversions; flashRedrange overwrites it, and switchViews and
     * changeLogoBright read it later.
     */
    private int redRange = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Rebuilds everything from bmp_src, and runs again from flashAllViews. The list must exist
     * before initBitmapList, which clears and refills it.
     */
    @Override
    protected void initData() {
        if (bmp_list == null) {
            bmp_list = new ArrayList<>();
        }
        initBitmapList(bmp_src);
        // Index i of bmp_list goes to ImageView i, so the list needs at least four entries;
        // initBitmapList always adds four.
        for (int i = 0; i < mImageViewList.size(); i++) {
            mImageViewList.get(i).setImageBitmap(bmp_list.get(i));
        }
        // Highlights the current slot and sends its bitmap to the host, which means bmp_list must
        // already be filled.
        changePicData(currentPosition);
        // rootPath is assigned here, so it stays null until initData has run at least once.
        mApplication=(BaseApplication)getActivity().getApplication();
        rootPath=Environment.getExternalStorageDirectory()
                .getAbsolutePath()+"/Android/data/"+getActivity().getPackageName()+"/";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast directly; one that does not implement ViewsFragmentCallBack
        // throws ClassCastException here.
        mViewsFragmentCallBack = (ViewsFragmentCallBack) getActivity();
    }

    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.layout_views, null);
    }

    /**
     * Rows are views 0–3; columns hold contrast, brightness and the threshold passed to
     * BitmapUtils, each read by initSPdata.
     */
    private int[][] picSeekbarData;
    String picName;
    //最后设置的图片名字
    private String mLastBitmapName;
    /**
     * Chooses bmp_src and its name before initData runs, since initData builds every preview from
     * bmp_src.
     */
    @Override
    public void onStart() {
        super.onStart();
        //在初始化数据之前，如果Bundle不为空，那么就采用从PicFragment中传递过来的bmp_src
        Bundle arguments = getArguments();
        if(arguments!=null)
        {
            PicData picData=(PicData) arguments.getSerializable(NewActivity.PIC_DATA);
            if(picData!=null&&picData.getBitmap()!=null){//fragment间传递过来的不为空
                bmp_src = picData.getBitmap();
                //判断是为新照片还是老照片
                if((picName=picData.getPicName())!=null){//如果是老照片
                    //将照片名存到SP中
                    SetOrGetInfo.getInstance().setLastPicName(getActivity(),"lastBitmapName",picName);
                }
                // For a new photo picName is null, so mLastBitmapName is null and getSrcPicName
                // receives null.
                mLastBitmapName=picName;
                // Seek bar values that come with the arguments make initBitmapList use initSPdata
                // rather than the defaults.
                if((picSeekbarData=picData.getSeekBardata())!=null) {
                    //打印picData中的数组
                    for(int i=0;i<picSeekbarData.length;i++){
                        Log.v("onStart","\u83b7\u53d6\u5230\u7684picSeekbarData="+ Arrays.toString(picSeekbarData[i]));
                    }
                }
                Log.v("onStart","\u83b7\u53d6\u5230\u7684picName="+picName);
                // A new photo is written to the "1" subfolder as 1.png, and that name is stored as
                // the last picture.
                if(picName==null){//如果是新照片
                    //保存到存储卡中
                    String tempPicName = saveCacheBmp();
                    //将照片名字存到共享数据中去
                    SetOrGetInfo.getInstance().setLastPicName(getActivity(),"lastBitmapName",tempPicName);
                }
            }
        }
        else
        {
            //如果传递过来的bundle为空，证明是app被关闭后再打开的，那么我们会从SP中首先查找到最后设置的照片名字
            mLastBitmapName = SetOrGetInfo.getInstance().getLastPicName(getActivity(), "lastBitmapName");
            Log.v("onStart11","mLastBitmapName="+mLastBitmapName);
            //获得了最后设置的图片之后，就在外部文件目录中去按照这个名字查找，找到就onStart中赋值bmp_src
            //如果没有找到呢，那么考虑找最大序号去，如果还没有找到，那么采用logo
            if(mLastBitmapName!=null) {
                // tempPicName marks the temporary copy in the "1" subfolder; any other name is
                // looked up directly under rootPath.
                if (mLastBitmapName.equals(tempPicName)){//不是老图片
                    bmp_src = BitmapFactory.decodeFile(rootPath +"/1/"+ mLastBitmapName);
                }else{//是老图片
                    bmp_src = BitmapFactory.decodeFile(rootPath + mLastBitmapName);
                }
                // decodeFile returns null when the file is missing or cannot be decoded, which
                // triggers the fallback to the highest numbered PNG and then to the logo.
                if (bmp_src==null) {//空的话就从之前存过的图片ID里面拿，还拿不到就拿logo
                    // The chosen name is saved again, so the next start finds a file that exists.
                    if ((mLastBitmapName = maxName()) != null) //最大一个
                    {
                        bmp_src = BitmapFactory.decodeFile(rootPath + mLastBitmapName);
                        SetOrGetInfo.getInstance().setLastPicName(getActivity(), "lastBitmapName", mLastBitmapName);
                    } else {
                        bmp_src = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
                        Log.v("onStart11","bmp_src=LOGO");
                    }
                }
                //获取图片对应的SeekBar参数
                getSPPicData(mLastBitmapName);
            }
        }
        initData();
    }

    //从SP中获取数据,得到每张照片的四个视窗的SeekBar参数
    private void getSPPicData(String PicName) {
        // An existing array is reused, so values that came with the arguments are overwritten by
        // the stored ones.
        if(picSeekbarData==null)
           picSeekbarData = new int[4][3];
        //调试把对应的数据都取出来
        for (int i = 0 ; i < picSeekbarData.length ; i++) {
            for (int j = 0 ; j < picSeekbarData[i].length ; j++) {
                // Keys are plain string concatenation: for the name 3.png, i=1 and j=2 the key is
                // "3.png_12". For the logo fallback the name is null, which gives "null_12".
                picSeekbarData[i][j] = SetOrGetInfo.getInstance().getProgress(PicName+"_"+i+j);
                Log.v("shareperfence_fragment",PicName+"_"+i+j);
                Log.v("shareperfence_fragment","bmpData[i][j]="+picSeekbarData[i][j]);
                Log.v("shareperfence_fragment","[i]="+i+"[j]="+j);
            }
        }
    }

    //如果是从开始进入的，那么要将bmp_src保存到存储卡中
    private String saveCacheBmp() {
        // Writes bmp_src as PNG to <external>/Android/data/<package>/1/1.png, overwriting any
        // earlier copy, and always returns "1.png".
        File file1, file2;
        file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getActivity().getPackageName() + "/1");
        //判断文件夹是否存在
        if (!file1.exists()) {//不存在
            // A failure here is swallowed, and the FileOutputStream below then throws an
            // IOException, which is only printed.
            try {//绝对路径创建文件夹
                file1.mkdirs();
            } catch (Exception e) {
            }
        }
        file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getActivity().getPackageName() + "/1/1.png");//文件对象夹下的文件
        //判断文件是否存在
        if (!file2.exists()) {//不存在
            try {
                file2.createNewFile();//创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //获得流通道，写入内存卡
        try {
            FileOutputStream fos = new FileOutputStream(file2);
            // PNG is lossless, so the quality value of 30 has no effect on the output.
            bmp_src.compress(Bitmap.CompressFormat.PNG, 30, fos);
            fos.close();
            // The scale keeps the original size and returns a new Bitmap object that replaces
            // bmp_src.
            bmp_src = Bitmap.createScaledBitmap(bmp_src, bmp_src.getWidth(), bmp_src.getHeight(), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file2.getName();
    }

    //临时编辑的时候用的
    String tempPicName = "1.png";
    String rootPath;
    File[] files;
    File storageDir;
    /**
     * Returns the PNG under the app folder whose name has the largest numeric stem, e.g. 3.png and
     * 12.png give "12.png" because the stems are compared as numbers, not text.
     */
    private String maxName() {
        storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/data/" + getActivity().getPackageName() + "/");
        files = storageDir.listFiles();
        List<Long> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read.
        if (files == null)
            return null;
        for (File file : files) {
            if (file.getName().endsWith(".png")) {
                String substring = file.getName().substring(0, file.getName().lastIndexOf("."));
                // Any .png whose stem is not a number, such as abc.png, makes Long.parseLong throw
                // NumberFormatException.
                list.add(Long.parseLong(substring));
            }
        }
        if (list.size() == 0) return null;
        Long max = Collections.max(list);
        return max + ".png";
    }

    BaseApplication mApplication;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 图片的点击切换事件
     */
    @OnClick({R.id.iv_pic0, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3,})
    public void onViewClicked(View view) {
        // currentPosition is set even when the slot is already selected, and changePicData runs
        // only when the slot actually changes.
        switch (view.getId()) {
            case R.id.iv_pic1://视图1：红黑抖动
                currentPosition = VIEW1;
                if(VIEW1 != oldPosition) {
                    changePicData(VIEW1);
                }
                break;
            case R.id.iv_pic2://视图2：二值化
                currentPosition = VIEW2;
                if(VIEW2 != oldPosition) {
                    changePicData(VIEW2);
                }
                break;
            case R.id.iv_pic3://视图3：OTSU
                currentPosition = VIEW3;
                if(VIEW3 != oldPosition) {
                    changePicData(VIEW3);
                }
                break;
            // A click on iv_pic0 ends up here, so it leaves the selection and currentPosition
            // unchanged.
            default:
                break;
        }
    }

    /**
     * Starts at 0, so the first changePicData clears the highlight of slot 0 before it marks the
     * new slot.
     */
    private int oldPosition;

    /**
     * Moves the highlight from oldPosition to index, then reports the index and its bitmap to the
     * host. index must be between 0 and 3.
     */
    private void changePicData(int index) {
        //取消之前的颜色显示
        mTextViewList.get(oldPosition).setTextColor(mColorWhite);
        mRelativeLayoutList.get(oldPosition).setBackgroundResource(0);
        //将现在点击的image设置上框背景
        mRelativeLayoutList.get(index).setBackground(hasBackground);
        //将名字变为应用主题色
        mTextViewList.get(index).setTextColor(mColorApp);
        // The ID is sent before the bitmap, so the host knows which slot the following
        // getChoosePic belongs to.
        mViewsFragmentCallBack.getChooseID(index);
        mViewsFragmentCallBack.getChoosePic(bmp_list.get(index));
        //保存旧的Position
        oldPosition = index;
    }

    /**
     * 初始化Bitmap，
     */
    private void initBitmapList(Bitmap bmp_src) {
        // Slot 0 is the unmodified source. The other three are built from defaults unless
        // per-picture seek bar values are present.
        BitmapUtils bitmapUtils = new BitmapUtils(bmp_src);
        if (bmp_list != null) {
            bmp_list.clear();
        }
        // The full-size source goes in as is, while slots 1–3 are 200×200.
        bmp_list.add(bmp_src);
        if (picSeekbarData == null) {
            bmp_list.add(bitmapUtils.getBmp_red_dip(redRange));//红色抖动
            bmp_list.add(changeLogoBright(bmp_src));//灰度
            bmp_list.add(bitmapUtils.getBmp_black());//OTSU
        }else{
            bmp_list.add(initSPdata(VIEW1));
            bmp_list.add(initSPdata(VIEW2));
            bmp_list.add(initSPdata(VIEW3));
        }
        // The host receives the source and its name after every rebuild, and the name may be null.
        mViewsFragmentCallBack.getSrcPic(bmp_src);
        mViewsFragmentCallBack.getSrcPicName(mLastBitmapName);
    }

    //对logo进行黑白处理
    private Bitmap changeLogoBright(Bitmap logo_bmp) {
        // Scales to 200×200 and raises brightness by 50 before the rbw conversion that uses the
        // current redRange.
        logo_bmp = Bitmap.createScaledBitmap(logo_bmp, BMP_WIDTH, BMP_HEIGHT, false);
        Filter filter = new Filter();
        filter.addSubFilter(new BrightnessSubfilter(50));
        logo_bmp = filter.processFilter(logo_bmp);
        BitmapUtils logo_bmpUtils = new BitmapUtils(logo_bmp);
        Log.v("onStart11","changeLogoBright");
        return logo_bmpUtils.getBmp_rbw(redRange);
    }

    //初始化四个图片视窗的内容
    private Bitmap initSPdata(int i) {
        //色彩处理
        Filter filter = new Filter();
        // Seek bar values are centred on 50: contrast 50 gives a factor of 1.0 and 100 gives 2.0,
        // and brightness 80 gives +30 while 50 gives 0.
        filter.addSubFilter(new ContrastSubfilter((float) (picSeekbarData[i][0] / 50.0)));
        int brightness = picSeekbarData[i][1] - 50;
        filter.addSubFilter(new BrightnessSubfilter(brightness));

        // Every slot is filtered from a fresh scaled copy of bmp_src, so the results of one slot
        // never feed into another.
        Bitmap bmp_filter = Bitmap.createScaledBitmap(bmp_src, BMP_WIDTH, BMP_HEIGHT, false);
        // The RGB_565 copy is mutable and has no alpha channel, unlike the ARGB_8888 copies in the
        // flash methods.
        bmp_filter = bmp_filter.copy(Bitmap.Config.RGB_565, true);

        bmp_filter = filter.processFilter(bmp_filter);

        BitmapUtils bitmapUtils = new BitmapUtils(bmp_filter);
        // Column 2 is passed as the threshold to each conversion; for VIEW3 the red result is then
        // binarised.
        switch (i) {
            case VIEW1:
                //返回红黑抖动的图片
                return bitmapUtils.getBmp_red_dip(picSeekbarData[i][2]);
            case VIEW2:
                return bitmapUtils.getBmp_rbw(picSeekbarData[i][2]);
            case VIEW3:
                //返回黑白图片
                return Utils.binaryBlackAndWhite(bitmapUtils.getBmp_red(picSeekbarData[i][2]));
        }
        // Any index other than 1, 2 or 3 gives null.
        return null;
    }

    /**
     * The host activity implements this interface. It receives the source and its name on each
     * rebuild, and the selected slot and its bitmap on each selection or edit.
     */
    public interface ViewsFragmentCallBack {
        void getSrcPic(Bitmap bitmap);

        void getSrcPicName(String name);

        void getChoosePic(Bitmap pic);

        void getChooseID(int position);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /* 对比度以及亮度实现 **/

    public void flashContrast() {
        // Reads the values placed in the arguments by the caller, applies contrast only, and
        // replaces the selected slot. Brightness is read only for the log.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int enhance = arguments.getInt("bundle_cons");
            int brightness = arguments.getInt("bundle_bright");
            Filter filter = new Filter();
            filter.addSubFilter(new ContrastSubfilter((float) (enhance / 50.0)));

            Bitmap bmp_filter = Bitmap.createScaledBitmap(bmp_src, BMP_WIDTH, BMP_HEIGHT, false);
            bmp_filter = bmp_filter.copy(Bitmap.Config.ARGB_8888, true);

            bmp_filter = filter.processFilter(bmp_filter);
            switchViews(bmp_filter);
            Log.v(TAG, "flashContrast_cons=" + enhance);
            Log.v(TAG, "flashContrast_bright=" + brightness);
            Log.v(TAG, "flashContrast_redRange=" + redRange);
        }
    }

    /**
     * Brightness is centred on 50, so a stored value of 30 darkens the preview by 20.
     */
    public void flashBrightness() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int brightness = arguments.getInt("bundle_bright");
            Filter filter = new Filter();
            filter.addSubFilter(new BrightnessSubfilter(brightness - 50));
            Bitmap bmp_filter = Bitmap.createScaledBitmap(bmp_src, BMP_WIDTH, BMP_HEIGHT, false);
            bmp_filter = bmp_filter.copy(Bitmap.Config.ARGB_8888, true);
            //使用自定义的滤镜来对照片进行处理
            bmp_filter = filter.processFilter(bmp_filter);
            switchViews(bmp_filter);
            Log.v(TAG, "flashBrightness=" + brightness);
        }
    }

    public void flashRedrange() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Stores the value in the field, so later switchViews calls and changeLogoBright use
            // the same threshold.
            redRange = arguments.getInt("bundle_red");
            Bitmap bmp_redrange = Bitmap.createScaledBitmap(bmp_src, BMP_WIDTH, BMP_HEIGHT, false);
            bmp_redrange = bmp_redrange.copy(Bitmap.Config.ARGB_8888, true);
            BitmapUtils bitmapUtils = new BitmapUtils(bmp_redrange);
            switchViews(bitmapUtils.getBmp_red(redRange));
            Log.v(TAG, "flashRedrange=" + redRange);
        }
    }

    @BindString(R.string.bundle_seekbardata)
    String seekbarData;

    public void changeSeekBarData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The arguments must hold a SeekBarData under the key from
            // R.string.bundle_seekbardata, or the getters below throw NullPointerException.
            SeekBarData seekBardata= (SeekBarData) arguments.getSerializable(seekbarData);
            int enhance=seekBardata.getContrastValue();
            int brightness=seekBardata.getBrightnessValue();
            int redrange=seekBardata.getRedrangeValue();
            Filter filter = new Filter();
            filter.addSubFilter(new ContrastSubfilter((float) (enhance / 50.0)));
            filter.addSubFilter(new BrightnessSubfilter(brightness - 50));
            Bitmap bmp_filter = Bitmap.createScaledBitmap(bmp_src, BMP_WIDTH, BMP_HEIGHT, false);
            bmp_filter = bmp_filter.copy(Bitmap.Config.ARGB_8888, true);
            bmp_filter=filter.processFilter(bmp_filter);
            BitmapUtils bitmapUtils = new BitmapUtils(bmp_filter);
            // The red result then passes through the conversion of the current slot inside
            // switchViews, so two threshold steps are applied.
            switchViews(bitmapUtils.getBmp_red(redrange));
        }
    }

    //对四副图片进行旋转
    int mRotate_num;

    /**
     * Animates all four previews one quarter turn, from (num-1)*90 to num*90 degrees (num=2
     * animates from 90 to 180), and rotates bmp_src itself by 90 degrees.
     */
    public void flashRotateViews(int num) {
        mRotate_num = num;
        RotateAnimation rotate = new RotateAnimation((num - 1) * 90, num * 90, RotateAnimation.RELATIVE_TO_SELF
                , 0.5f, RotateAnimation.RELATIVE_TO_SELF
                , 0.5f);
        rotate.setDuration(1000);
        rotate.setFillAfter(true);//动画结束后，停在动画播放的最后一帧
        for (ImageView mImageView : mImageViewList) {
            mImageView.startAnimation(rotate);
        }
        //同时对Bitmap进行设置
        Matrix matrix = new Matrix();
        // Every call adds 90 degrees to bmp_src no matter what num is, and the host receives the
        // rotated source.
        matrix.setRotate(90, bmp_src.getWidth() / 2,
                bmp_src.getHeight() / 2);
        bmp_src = Bitmap.createBitmap(bmp_src, 0, 0, bmp_src.getWidth(),
                bmp_src.getHeight(), matrix, true);
        mViewsFragmentCallBack.getSrcPic(bmp_src);
    }

    //清除动画效果
    public void clearAnimation() {
        // Must be called after the rotation animations: it rotates the stored previews first, so
        // removing the animation does not make them jump back.
        Log.e("clearAnimation", "\u6e05\u9664\u52a8\u753b ");
        rotateAllBmp();
        for (int i = 0; i < mImageViewList.size(); i++) {
            mImageViewList.get(i).clearAnimation();
            mImageViewList.get(i).setImageBitmap(bmp_list.get(i));
        }

    }

    //把每个图片都旋转了
    private void rotateAllBmp() {
        // Rotates each preview by the last num times 90 degrees, e.g. 3 gives 270, then resets num
        // so a second call does nothing.
        int i = 0;
        for (Bitmap bitmap : bmp_list) {
            // set() replaces an element without changing the size, so it is allowed inside the
            // for-each loop.
            bmp_list.set(i, rota(mRotate_num * 90, bitmap));
            Log.e("clearAnimation", "\u65cb\u8f6c\u4e86 " + 90 * mRotate_num);
            i++;
        }
        mRotate_num = 0;
    }

    //图片旋转
    public Bitmap rota(float angle, Bitmap oldBitmap) {
        // Rotates about the centre. createBitmap with filtering returns a new bitmap, and for 90
        // or 270 degrees its width and height are swapped.
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, oldBitmap.getWidth() / 2, oldBitmap.getHeight() / 2);
        oldBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(),
                oldBitmap.getHeight(), matrix, true);
        return oldBitmap;
    }

    /**
     * Runs the conversion that belongs to currentPosition on an already filtered bitmap, then
     * updates bmp_list, the ImageView, the application bitmap and the host together.
     */
    private void switchViews(Bitmap bmp_filter) {
        BitmapUtils bitmapUtils = new BitmapUtils(bmp_filter);
        switch (currentPosition) {
            // Slot 0 shows the filtered image unconverted and, unlike the other slots, does not
            // update the application bitmap.
            case VIEW0:
                bmp_filter = bitmapUtils.getBmp_src();
                bmp_list.set(currentPosition, bmp_filter);
                //将其显示出来
                mImageViewList.get(currentPosition).setImageBitmap(bitmapUtils.getBmp_src());//显示原图
                mViewsFragmentCallBack.getChoosePic(bitmapUtils.getBmp_src());
                break;
            case VIEW1:
                bmp_filter = bitmapUtils.getBmp_red_dip(redRange);
                bmp_list.set(currentPosition, bmp_filter);
                mImageViewList.get(currentPosition).setImageBitmap(bmp_filter);
                mApplication.setBitmap(bmp_filter);
                mViewsFragmentCallBack.getChoosePic(bmp_filter);
                break;
            case VIEW2:
                bmp_filter = bitmapUtils.getBmp_rbw(redRange);
                bmp_list.set(currentPosition, bmp_filter);
                mImageViewList.get(currentPosition).setImageBitmap(bmp_filter);
                mApplication.setBitmap(bmp_filter);
                mViewsFragmentCallBack.getChoosePic(bmp_filter);
                break;
            case VIEW3:
                bmp_filter = bitmapUtils.getBmp_black();
                bmp_list.set(currentPosition, bmp_filter);
                mImageViewList.get(currentPosition).setImageBitmap(bmp_filter);
                mApplication.setBitmap(bmp_filter);
                mViewsFragmentCallBack.getChoosePic(bmp_filter);
                break;
        }
    }

    /**
     * Swaps in a new source and rebuilds all four previews. The current selection is kept and
     * reported again through changePicData.
     */
    public void flashAllViews(Bitmap bmp_filter) {
        this.bmp_src = bmp_filter;
        initData();
    }
}
