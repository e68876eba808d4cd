/*
 * Launch screen that first checks for NFC hardware. Without an adapter it shows only an alert and
 * sets no layout, so the app goes no further. With NFC, a first-open flag stored through
 * SetOrGetInfo picks the route. On the first run WelcomeActivity opens at once and the flag is
 * cleared; on later runs NewActivity opens after one second. Both routes finish this activity, so
 * Back does not return to it.
 */
package com.drasadex.anytag154.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.base.SetOrGetInfo;

public class FirstActivity extends AppCompatActivity {

    @BindString(R.string.notice)
    String notice;
    @BindString(R.string.without_nfc)
    String withoutNFC;
    boolean isFirstOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills notice and withoutNFC from string resources, and it must run before the
        // alert below reads them.
        ButterKnife.bind(this);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // getDefaultAdapter returns null on a device without NFC.
        if (nfcAdapter == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(notice);
            alertDialog.setMessage(withoutNFC);
            // Only a touch outside the dialog is blocked from closing it; the dialog offers no
            // button to continue.
            alertDialog.setCanceledOnTouchOutside(false);

            alertDialog.show();
        } else {
            setContentView(R.layout.activity_first);
             isFirstOpen = SetOrGetInfo.getInstance().getFirstOpen(this,"first11111");
            final Handler handler = new Handler();
            if (isFirstOpen) {
                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivity(intent);
                // The flag is cleared only after the welcome screen has started, so only the very
                // first launch goes there.
                SetOrGetInfo.getInstance().setFirstOpen(this,"first11111",false);
                this.finish();
            } else{
                // The Handler is tied to the main thread's looper, so the launch runs there 1000
                // ms later. Nothing here removes the callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(FirstActivity.this, NewActivity.class);
                        FirstActivity.this.startActivity(intent);
                        FirstActivity.this.finish();
                    }
                }, 1000L);
            }
        }

    }
}
