/*
 * A four-digit numeric password field: a LinearLayout holding one EditText created in code. The
 * input type asks for a numeric password keyboard, and a length filter caps the text at four
 * characters. After every change the watcher sends the full text to the listener. It then also
 * reports an emptied field or a complete four-digit entry. getPassString reads the current text at
 * any time.
 */
package com.drasadex.anytag154.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 4位数字密码输入框：内含一个EditText，输入变化时通过pwdChangeListener回调
 */
public class PassWordLayout extends LinearLayout {
    private static final int PASS_LENGTH = 4;
    private EditText mEditText;
    private pwdChangeListener mListener;

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        // The password variation hides the digits as they are typed.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input beyond four characters, typed or pasted, is cut off, so the length never exceeds
        // PASS_LENGTH and onFinished fires only at exactly four.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASS_LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, changes are dropped rather than queued; a listener set later
                // hears only later edits.
                if (mListener == null) {
                    return;
                }
                String pwd = s.toString();
                // onChange comes first for every edit. For example, typing 1, 2, 3, 4 gives
                // onChange for each prefix and then onFinished("1234"); lengths 1 to 3 get
                // onChange only.
                mListener.onChange(pwd);
                if (pwd.length() == 0) {
                    mListener.onNull();
                } else if (pwd.length() == PASS_LENGTH) {
                    mListener.onFinished(pwd);
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    //获取输入的密码
    public String getPassString() {
        return mEditText.getText().toString();
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mListener = listener;
    }

    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }
}
