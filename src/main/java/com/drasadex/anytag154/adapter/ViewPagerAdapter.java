package com.drasadex.anytag154.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 欢迎界面ViewPager的适配器：每页一个显示对应图片的ImageView
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<Integer> mDrawableIds;//图片资源id列表

    public ViewPagerAdapter(Context context, List<Integer> drawableIds) {
        this.mContext = context;
        this.mDrawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return mDrawableIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mDrawableIds.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
