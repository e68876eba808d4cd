/*
 * Shows bitmaps, each with a checkbox, and reports taps, long presses and checkbox changes to
 * listeners the caller sets. mBitmapList and mBooleanList are parallel lists indexed by adapter
 * position. The item count comes from the bitmap list, so the boolean list must be at least as
 * long. Each bind reads GalleryActivity.isDeleteMode() to show or hide the checkbox, so a mode
 * switch takes effect only after items are rebound.
 */
package com.drasadex.anytag154.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.forward.androids.views.RatioImageView;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.activity.GalleryActivity;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {
    Context mContext;
    List<Bitmap> mBitmapList;//图片列表
    List<Boolean> mBooleanList;//图片选择列表

    /**
     * Any of these listeners may stay null; every handler checks for null, so events are dropped
     * until the matching setter is called.
     */
    ItemClickListener mItemClickListener;//图片点击事件
    CheckBoxClickListener mRadioClickListener;//图片的checkbox点击事件
    AllItemClickListener mAllItemClickListener;//图片得长点击事件

    public RecycleViewAdapter(Context context, List<Bitmap> bitmapList, List<Boolean> isCheckList) {
        this.mContext = context;
        this.mBitmapList = bitmapList;
        this.mBooleanList = isCheckList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params from the item XML's root are not applied
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.lv_gallery_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imageView.setImageBitmap(mBitmapList.get(position));
        // INVISIBLE rather than GONE keeps the checkbox's space, so the item size does not change
        // between modes.
        holder.checkBox.setVisibility(GalleryActivity.isDeleteMode() ? View.VISIBLE : View.INVISIBLE);
        holder.checkBox.setChecked(mBooleanList.get(position));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mAllItemClickListener != null) {
                    // Position is read when the event fires, not captured at bind time, because
                    // the holder may have moved or been recycled since. It can be
                    // RecyclerView.NO_POSITION (-1) if the item was removed.
                    int position = holder.getAdapterPosition();
                    mAllItemClickListener.onItemClick(v, position);
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mRadioClickListener != null) {
                    int position = holder.getAdapterPosition();
                    mRadioClickListener.radioChanged(position, buttonView.isChecked());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    mItemClickListener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBitmapList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RatioImageView imageView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_picture);
            this.checkBox = itemView.findViewById(R.id.cb_checkbox);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }

    public interface AllItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setAllItemListener(AllItemClickListener allItemClickListener) {
        mAllItemClickListener = allItemClickListener;
    }

    public interface CheckBoxClickListener {
        void radioChanged(int position, boolean isChecked);
    }

    public void setCheckBoxClickListener(CheckBoxClickListener checkBoxClickListener) {
        mRadioClickListener = checkBoxClickListener;
    }

    public interface ItemClickListener {
        void itemClick(View view, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
