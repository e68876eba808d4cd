/*
 * A reusable confirm dialog. Callers set the title, message, optional image and single-button mode
 * through chained setters, then call show. onCreate inflates the layout and wires both buttons to
 * the listener once. Each show copies the current fields into the views, so one instance can be
 * shown again with new text. A button click only calls the listener and does not dismiss the
 * dialog.
 */
package com.drasadex.anytag154.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasadex.anytag154.R;

/**
 * 通用提示对话框：图片、标题、内容，确定和取消两个按钮（单按钮时只有确定）
 */
public class CommonDialog extends Dialog {
    private ImageView imageIv;
    private TextView titleTv;
    private TextView messageTv;
    private Button positiveBn;
    private Button negtiveBn;

    private String title;
    private String message;
    private int imageResId;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_common_dialog);
        imageIv = findViewById(R.id.image);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        positiveBn = findViewById(R.id.positive);
        negtiveBn = findViewById(R.id.negtive);
        // The listener is read at click time, so it can be set or replaced after creation; with
        // none set, clicks do nothing.
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show comes first because the first show runs onCreate, which looks up the views
        // refreshView writes to.
        super.show();
        //对话框可以重复使用，每次显示时刷新内容
        refreshView();
    }

    private void refreshView() {
        titleTv.setText(title);
        messageTv.setText(message);
        // Zero is the field's default and means no image was set; GONE then removes the image view
        // from the layout entirely.
        if (imageResId != 0) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }
        // Single mode hides the cancel button, leaving only the confirm button.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    /**
     * This overloads Dialog's setTitle(CharSequence); a String argument picks this version, which
     * fills the layout's own title view on the next show. Like the other setters it only stores
     * the value and returns this for chaining.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    //true时只显示确定按钮
    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * onNegtiveClick cannot fire in single mode, because its button is hidden.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
