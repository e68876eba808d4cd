/*
 * Shows picture galleries loaded from asset folders, one tab per folder, in a two-column grid, and
 * lets the user crop a chosen picture into a square. Selecting a tab reloads bitmaps through
 * AssetsFileUtils, scaled to half the screen width, and refreshes the adapter. Tapping a cell
 * writes that bitmap to a file with BitmapUtils and opens the CropImage screen on it. A successful
 * crop result is handed back to whoever started this screen.
 */
package com.drasadex.anytag154.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.utils.AssetsFileUtils;
import com.drasadex.anytag154.utils.BitmapUtils;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

/**
 * ClassName: PictureListActivity
 * Description: 用来显示图库的页面
 */
public class PictureListActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Each tab label is also the assets directory name passed to AssetsFileUtils.getBitmaps, so a
     * label and its folder must match exactly.
     */
    private String[] tabs = {"百年党史", "红色校史", "校园美景", "点滴记忆", "大型活动",};
    private RecyclerView rv;
    private MyAdapter myAdapter;
    private List<Bitmap> bitmaps;
    /**
     * Half the screen width in pixels, used both as the requested bitmap size and as the cell
     * size. For example, a 1080-pixel-wide screen gives 540.
     */
    private int width;
    private TextView tvBack;
    private TextView tvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piecture_list);
        // Must run before initData, which calls notifyDataSetChanged on the adapter created inside
        // initView.
        initView();
        /**
         * 第一次进页面时加载百年党史的数据
         */
        initData("百年党史");
    }

    /**
     * 初始化recyclerView的适配器
     */
    private void initAdapter() {
        // Two columns match width being half the screen.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        rv.setAdapter(myAdapter);
    }

    /**
     * 初始化可以被展示的bitamp集合
     *
     * @param dirName assets中的目录名
     */
    private void initData(String dirName) {
        width=getResources().getDisplayMetrics().widthPixels/2;
        // Replaces the list reference instead of clearing it. The adapter reads the bitmaps field
        // on every call, so it sees the new folder's pictures after the notify below.
        bitmaps = AssetsFileUtils.getBitmaps(this,dirName,width,width);
        Log.e("PictureListActivity","-------------bitmaps:"+bitmaps.size());
        /**
         * 更新界面
         */
        myAdapter.notifyDataSetChanged();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(v -> finish());
        tvFinish = findViewById(R.id.tv_finish);
        /**
         * 初始化recyclerView
         */
        rv = findViewById(R.id.rv);
        initAdapter();
        /**
         * 向TabLayout中添加Tab
         */
        for (String tab : tabs) {
            // Adding the first tab to an empty TabLayout selects it. The listener is attached only
            // afterwards, so that selection never reaches initData, which is why onCreate loads
            // the first folder itself.
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        /**
         * 给TabLayout添加监听
         */
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * 当tab被选中时的回调
             * @param tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is the label set above, which doubles as the folder name. Picking
                // another tab reloads and redraws the whole grid, while reselecting the current
                // tab does nothing.
                String tabName = tab.getText().toString();
                initData(tabName);
                Log.e("PictureListActivity","---------------tab:"+tabName);
            }

            /**
             * 当tab没被选中时的回调
             * @param tab
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            /**
             * 当tab再次被点击时的回调
             * @param tab
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * RecyclerView的适配器
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder>{


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(PictureListActivity.this).inflate(R.layout.item_picture_list, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            // The bitmap is looked up by adapter position, so the bitmaps list and the adapter's
            // count must stay in step through the notify in initData.
            myViewHolder.imageView.setImageBitmap(bitmaps.get(i));
            myViewHolder.itemView.setOnClickListener(v -> {
                // write2Disk returns a file path, which is wrapped as a file Uri for the cropper.
                String fileName = BitmapUtils.write2Disk(PictureListActivity.this, bitmaps.get(i));
                // The crop is fixed to a 1:1 ratio with a requested 300 by 300 output. Its result
                // comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(Uri.fromFile(new File(fileName)))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setFixAspectRatio(true)
                        .setRequestedSize(300,300)
                        .setAspectRatio(1,1)
                        .start(PictureListActivity.this);
            });
        }

        @Override
        public int getItemCount() {
            // Reads the field directly; onCreate assigns it through initData before the first
            // layout pass.
            return bitmaps.size();
        }
    }


    /**
     * RecyclerView包裹的子View的ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            // Minimum and maximum are both set to width, so each image view is sized toward a
            // width-by-width square.
            imageView.setMaxWidth(width);
            imageView.setMaxHeight(width);
            imageView.setMinimumWidth(width);
            imageView.setMinimumHeight(width);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished crop is passed on unchanged to this screen's caller and the gallery closes. A
        // cancelled crop leaves the gallery open.
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE&&resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
