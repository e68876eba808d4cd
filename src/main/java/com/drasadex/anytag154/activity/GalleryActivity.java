/*
 * Grid gallery of the .png files in the app's external data directory, with a zoomed single-image
 * view and a multi-select delete mode. initData lists the files, decodes each one to a Bitmap, and
 * keeps three lists that share indexes: mPathList, bitmapList and mCheckList. The adapter holds
 * bitmapList and mCheckList. A tap zooms a picture when delete mode is off, while long press or
 * the choose-all button turns delete mode on and routes check changes into mCheckedPathList.
 * Deleting goes through a confirmation dialog, removes the file and its saved SetOrGetInfo
 * entries, and then freshActivity reloads everything from disk. Confirming a zoomed image returns
 * its path as the activity result.
 */
package com.drasadex.anytag154.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.adapter.RecycleViewAdapter;
import com.drasadex.anytag154.base.BaseActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;
import com.drasadex.anytag154.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.gallery)
    TextView mTvGallery;
    @BindView(R.id.is_choose_all)
    TextView mTvChooseAll;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.IV_recycle)
    ImageView mIVRecycle;
    @BindView(R.id.gallery_reLayoutLayout)
    RelativeLayout galleryReLayoutLayout;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.expanded_image)
    ImageView expandedImage;
    @BindDrawable(R.drawable.ic_no)
    Drawable mDrawableNo;
    @BindDrawable(R.drawable.ic_back)
    Drawable mDrawableBack;
    @BindString(R.string.checked_all)
    String checkedAll;
    @BindString(R.string.not_checked_all)
    String unCheckedAll;
    @BindString(R.string.whether_delete)
    String whetherDelete;
    @BindString(R.string.edit_delete_mode)
    String editDeleteMode;
    @BindString(R.string.gallery)
    String galleryTitle;
    @BindString(R.string.notice)
    String notice;

    /**
     * Static, so the adapter reads it through isDeleteMode(); initData starts every new screen
     * outside delete mode.
     */
    private static boolean mIsDeleteMode = false;
    /**
     * Path of the image last opened in the zoomed view. tv_sure returns it, and deleting outside
     * delete mode removes this file.
     */
    String galleryImagePath;
    private Animator mCurrentAnimator;
    /**
     * bitmapList and mCheckList are the same objects the adapter holds, so the code only clears
     * and refills them and never reassigns them after initData.
     */
    List<Bitmap> bitmapList;
    List<String> nameList;
    private GridLayoutManager mGridLayoutManager;
    private RecycleViewAdapter mRecycleAdapter;
    File storageDir;
    String path;
    Bitmap bmp;
    /**
     * Replaced by each listName call. Index i here matches index i in bitmapList and mCheckList.
     */
    List<String> mPathList;
    List<Boolean> mCheckList;
    /**
     * Filled by radioChanged and select-all, emptied by outDeleteMode and deselect-all; multi-delete
     * removes the paths held here. A set, so a box checked again from a rebind adds no second copy.
     */
    Set<String> mCheckedPathList;
    RecycleViewAdapter galleryListAdapter;

    private CommonDialog mDeleteDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_gallery);
    }

    @Override
    protected void initData() {
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getPackageName();
        bitmapList = new ArrayList<>();
        mCheckList = new ArrayList<>();
        mCheckedPathList = new LinkedHashSet<>();
        mIsDeleteMode = false;
        // listName returns an empty list rather than null when the directory is missing or has no
        // .png files, which gives an empty grid.
        mPathList = listName();

        if (mPathList != null) {

            for (String s : mPathList) {
                Log.v("GalleryActivity_list", "path为" + s);
                // decodeFile gives null for a file it cannot decode. The null is still added so
                // indexes stay aligned with mPathList, and the item click skips null bitmaps.
                bmp = BitmapFactory.decodeFile(s);
                bitmapList.add(bmp);
                //初始化选中状态List
                mCheckList.add(false);
            }

            DividerItemDecoration verticalDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            DividerItemDecoration horizontalDivider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
            //设置分隔线
            horizontalDivider.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider_horizontal));
            verticalDivider.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider_vertical));
            //设置分隔线
            mRecyclerView.addItemDecoration(horizontalDivider);
            mRecyclerView.addItemDecoration(verticalDivider);
            //创建adapter
            mRecycleAdapter = new RecycleViewAdapter(this, bitmapList, mCheckList);
            //设置布局管理器
            mGridLayoutManager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            //设置adapter
            mRecyclerView.setAdapter(mRecycleAdapter);

            // A tap zooms the image only when delete mode is off and the bitmap was decoded. It
            // hides the grid and the choose-all button and shows the bottom bar, which
            // onViewClicked uses to tell that an image is open.
            mRecycleAdapter.setItemClickListener(new RecycleViewAdapter.ItemClickListener() {
                @Override
                public void itemClick(View v, int position) {
                    if (!mIsDeleteMode && bitmapList.get(position) != null) {
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        ImageView imageView = new ImageView(GalleryActivity.this);
                        imageView.setImageBitmap(bitmapList.get(position));
                        int imgHeight = bitmapList.get(position).getHeight();
                        RelativeLayout.LayoutParams layoutParams =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);

                        // getChildAt indexes only the attached child views, so the adapter
                        // position is shifted by the first visible position. For example, position
                        // 7 with position 3 first visible gives child 4.
                        View thumbView = mRecyclerView.getChildAt(position - mGridLayoutManager.findFirstVisibleItemPosition());
                        galleryImagePath = mPathList.get(position);
                        //显示点击的大图
                        zoomImageFromThumb(thumbView, bitmapList.get(position));
                        layoutBottom.setVisibility(View.VISIBLE);
                        mTvChooseAll.setVisibility(View.INVISIBLE);
                    }

                }
            });
            //编辑模式监听
            mRecycleAdapter.setAllItemListener(new RecycleViewAdapter.AllItemClickListener() {
                // Long press enters delete mode. It swaps the back icon for the close icon, shows
                // the bin and choose-all, checks the pressed item's box through a ViewHolder made
                // around that view, and rebinds every item.
                @Override
                public void onItemClick(View v, int position) {
                    //进入编辑模式
                    //返回箭头变成叉叉
                    mIsDeleteMode = true;
                    mIvBack.setImageDrawable(mDrawableNo);
                    //出现编辑的删除图标
                    mIVRecycle.setVisibility(View.VISIBLE);
                    mTvChooseAll.setVisibility(View.VISIBLE);
                    //长按的图片设为选中
                    new RecycleViewAdapter.ViewHolder(v).getCheckBox().setChecked(true);
                    mRecycleAdapter.notifyDataSetChanged();
                }
            });
            //重写checkBox回调的接口
            mRecycleAdapter.setCheckBoxClickListener(new RecycleViewAdapter.CheckBoxClickListener() {
                // Check changes made while delete mode is off are ignored, so only delete mode
                // edits mCheckList and the selected paths.
                @Override
                public void radioChanged(int position, boolean isCheck) {
                    if (mIsDeleteMode) {
                        mCheckList.set(position, isCheck);
                        if (isCheck) {
                            mCheckedPathList.add(mPathList.get(position));
                        } else {
                            mCheckedPathList.remove(mPathList.get(position));
                        }
                        //获取选中项的个数
                        int count = 0;
                        for (boolean b : mCheckList) {
                            if (b) {
                                count++;
                            }
                        }
                        //改变提示顶部文字+改变是否全选按钮文字实时刷新数据
                        if (mCheckList.contains(false)) {
                            //存在未选中，则按钮文字可以全选
                            mTvChooseAll.setText(checkedAll);
                        } else {
                            mTvChooseAll.setText(unCheckedAll);
                        }
                        mTvGallery.setText(String.format(getResources().getString(R.string.choose_item),count));
                    }
                }
            });

        }


    }

    @OnClick({R.id.iv_back, R.id.is_choose_all, R.id.IV_recycle, R.id.tv_sure, R.id.tv_delete})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //返回图标：退出编辑模式、关闭大图或关闭界面
            case R.id.iv_back:
                // Back works in three layers: it leaves delete mode first, otherwise closes an
                // open zoomed image and restores the grid, otherwise closes the screen.
                // layoutBottom is visible only while an image is zoomed.
                if (mIsDeleteMode) {
                    outDeleteMode();
                } else if (layoutBottom.getVisibility() == View.VISIBLE) {
                    expandedImage.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.INVISIBLE);
                    mTvChooseAll.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.is_choose_all:
                // In delete mode the button toggles between select-all and deselect-all. Outside
                // it, the button enters delete mode like a long press but checks nothing.
                if (mIsDeleteMode) {
                    if (mCheckList.contains(false)) {
                        //存在未选中，则设置全部选中
                        for (int i = 0; i < mCheckList.size(); i++) {
                            mCheckList.set(i, true);
                        }
                        // mCheckedPathList is a set, so paths that are already checked are not
                        // added twice.
                        mCheckedPathList.addAll(mPathList);
                        mTvChooseAll.setText(unCheckedAll);
                    } else {
                        //设置为全不选
                        for (int i = 0; i < mCheckList.size(); i++) {
                            mCheckList.set(i, false);
                        }
                        mCheckedPathList.clear();
                        mTvChooseAll.setText(checkedAll);
                    }
                    mRecycleAdapter.notifyDataSetChanged();
                }else{
                    mIsDeleteMode = true;
                    mIvBack.setImageDrawable(mDrawableNo);
                    mIVRecycle.setVisibility(View.VISIBLE);
                    mTvChooseAll.setText(checkedAll);
                    mRecycleAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.IV_recycle:

                // mCheckList, not the path set, decides whether anything is selected.
                // radioChanged, select-all and outDeleteMode update both together.
                if (mCheckList.contains(true)) {//如果存在选中
                    // 删除选中的照片
                    deletePic();
                } else {//不存在选中
                    Toast.makeText(this, getResources().getString(R.string.unchecked_toast), Toast.LENGTH_LONG).show();
                }
                break;

            // Returns the zoomed image's path with RESULT_OK. The listener that zoomImageFromThumb
            // sets on this view does the same.
            case R.id.tv_sure:
                intent = new Intent();
                intent.putExtra("galleryImagePath", galleryImagePath);
                setResult(RESULT_OK, intent);
                finish();
                break;

            // Reached only from the zoomed view. Delete mode is off then, so deletePic removes
            // just galleryImagePath.
            case R.id.tv_delete:
                deletePic();
                break;
            default:
                break;
        }

    }

    /**
     * Undoes everything delete mode set. It clears every check and the selected set, rebinds the
     * grid, restores the back icon, hides the bin, and resets the button and title texts.
     */
    private void outDeleteMode() {
        for (int i = 0; i < mCheckList.size(); i++) {
            mCheckList.set(i, false);
        }
        mCheckedPathList.clear();
        mRecycleAdapter.notifyDataSetChanged();
        mIvBack.setImageDrawable(mDrawableBack);
        mIVRecycle.setVisibility(View.INVISIBLE);
        mTvChooseAll.setText(editDeleteMode);
        mTvGallery.setText(galleryTitle);
        mIsDeleteMode = false;
    }


    /**
     * Collects the paths of files whose names end in ".png" (case-sensitive) in the app's external
     * data directory. It also resets the storageDir and nameList fields on every call.
     */
    private List<String> listName() {
        storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Android/data/" + getPackageName() + "/");
        File[] files = storageDir.listFiles();
        //存放png文件路径的list
        nameList = new ArrayList<String>();

        // A missing or unreadable directory gives an empty list, as an empty directory does.
        if (files == null) {
            return nameList;
        } else {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".png")) {
                    String filePath = file.getPath();
                    nameList.add(filePath);
                    Log.v("file.getName()", "file.getName()" + name);
                }
            }
            // listFiles guarantees no order, so the result is only the reverse of whatever order
            // the file system returned.
            Collections.reverse(nameList);
        }
        return nameList;
    }

    /**
     * One dialog is reused, and its button listener is replaced on each call. On confirm the mode
     * at that moment decides the outcome: delete mode removes every checked path, reloads, and
     * leaves the mode; otherwise only the zoomed image's file is removed.
     */
    private void deletePic() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new CommonDialog(this);
        }
        mDeleteDialog.setTitle(notice);
        mDeleteDialog.setMessage(whetherDelete);//对话框提示是否删除该张图片
        mDeleteDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mDeleteDialog.dismiss();
                if (mIsDeleteMode) {
                    //根据绝对路径删除文件
                    for (String s : mCheckedPathList
                    ) {
                        Log.v("deletePic", "s=" + s);
                        deleteFileByPath(s);
                    }
                    //刷新界面
                    freshActivity();
                    //从多选模式退出到gallery模式
                    outDeleteMode();
                    Toast.makeText(GalleryActivity.this, getResources().getString(R.string.pic_has_delete_all), Toast.LENGTH_LONG).show();

                } else {
                    deleteFileByPath(galleryImagePath);
                    //刷新界面
                    freshActivity();
                }
            }

            @Override
            public void onNegtiveClick() {
                mDeleteDialog.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    /**
     * Besides the file itself, removes nine SetOrGetInfo entries keyed by the file name, with i
     * from 1 to 3 and j from 0 to 2. For example, "a.png" gives the keys "a.png_10" through
     * "a.png_32".
     */
    private void deleteFileByPath(final String path) {
        //依据绝对路径删除文件
        File file = new File(path);
        // lastIndexOf returns -1 when the path has no slash, so +1 gives 0 and the whole path is
        // used as the name.
        String lastName = path.substring(path.lastIndexOf("/") + 1);
        //删除与该文件关联的保存数据
        for (int i = 1; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                String k = lastName + "_" + i + j;
                SetOrGetInfo.getInstance().removeData(k);
            }
        }
        // If the delete fails, the next listName lists the file again, but its saved entries are
        // already gone.
        file.delete();
    }

    /**
     * Puts the screen back into grid state and reloads from disk. bitmapList and mCheckList are
     * refilled in place so the existing adapter sees the new contents.
     */
    private void freshActivity() {
        //回到图片列表界面
        expandedImage.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
        mTvGallery.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.INVISIBLE);
        mTvChooseAll.setVisibility(View.VISIBLE);


        //更新gallery界面
        mPathList = listName();
        bitmapList.clear();
        mCheckList.clear();
        if (mPathList != null) {
            Log.v("REQUEST_TO_ADD_TEXT", "list不为空");
            for (String s : mPathList) {
                Log.v("REQUEST_TO_ADD_TEXT", "path为" + s);
                bmp = BitmapFactory.decodeFile(s);
                bitmapList.add(bmp);
                mCheckList.add(false);
            }
        }
        //刷新recyclerview数据
        if (mRecycleAdapter == null || mGridLayoutManager == null) {
            mRecycleAdapter = new RecycleViewAdapter(GalleryActivity.this, bitmapList, mCheckList);
            //设置布局管理器
            mGridLayoutManager = new GridLayoutManager(GalleryActivity.this, 3);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            //设置adapter
            mRecyclerView.setAdapter(mRecycleAdapter);
        } else {
            //刷新数据
            mRecycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels any running animator, shows the bitmap in expandedImage, computes bounds relative to
     * the container, and sets the confirm button to return galleryImagePath.
     */
    private void zoomImageFromThumb(final View thumbView, final Bitmap bitmap) {
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        expandedImage.setImageBitmap(bitmap);
        Log.v("imageResId", "imageResId" + bitmap);
        // Calculate the starting and ending bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds.
        thumbView.getGlobalVisibleRect(startBounds);
        galleryReLayoutLayout.getGlobalVisibleRect(finalBounds, globalOffset);
        // Subtracting the container's global offset turns screen coordinates into
        // container-relative ones. For example, a thumbnail at global (100, 300) inside a
        // container at (0, 200) starts at (100, 100).
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        Log.v("zoomImageFromThumb", "startBounds.offset" + -globalOffset.x + "," + -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds according to the aspect ratio of the final bounds.
        // Float division: a zero height gives Infinity or NaN rather than an exception.
        float finalBoundsRatio = (float) finalBounds.width() / finalBounds.height();
        float startBoundsRatio = (float) startBounds.width() / startBounds.height();

        // Compares width-to-height ratios. For example, a 1080x1600 container gives 0.675 and a
        // 360x360 thumbnail gives 1.0, so the else branch runs.
        if (finalBoundsRatio > startBoundsRatio) {
            // Extend start bounds horizontally
            float startWidth = (finalBounds.width() * 0.0f - startBounds.width()) / 2;
            startBounds.left -= startWidth;
            startBounds.right += startWidth;
        } else {
            // Extend start bounds vertically
            float startHeight = (finalBounds.height() * 0.0f - startBounds.height()) / 2;
            startBounds.top -= startHeight;
            startBounds.bottom += startHeight;
        }
        // Show the zoomed-in view.
        expandedImage.setVisibility(View.VISIBLE);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击完成，返回所选图片的绝对路径
                Intent intent = new Intent();
                intent.putExtra("galleryImagePath", galleryImagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Reports the static flag that long press and choose-all set, and that outDeleteMode and
     * initData clear.
     */
    public static boolean isDeleteMode() {
        return mIsDeleteMode;
    }

    @Override
    protected void initView() {

    }
}
