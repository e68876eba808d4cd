/*
 * Lets the user add, change or delete a password on an NFC-A tag while this activity has NFC
 * foreground dispatch. initData picks the screen from the PASSWORD_STATE extra, the PassWordLayout
 * listeners enable the commit button and set the send flags once input finishes, and the delete
 * link switches between change and delete modes. When a tag arrives, onNewIntent connects, runs
 * the two-command unlock, then calls sendPass, which gets a fresh key from the tag through
 * resetPassword and sends the XOR-masked password. On success the tag's identifier bytes are read,
 * and the password is saved to or removed from SetOrGetInfo under Arrays.toString of those bytes.
 */
package com.drasadex.anytag154.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.base.BaseActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;
import com.drasadex.anytag154.view.CommonDialog;
import com.drasadex.anytag154.view.PassWordLayout;
import com.mivinix.testgrayview.MainActivity;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

/*
添加、修改、删除tag密码：
先解锁tag，再用动态秘钥加密密码后发送给tag，成功后按tag的identifier把密码存到本地
* */
public class PasswordActivity extends BaseActivity {
    private static final String TAG = "PasswordTag";
    /**
     * Intent extra key read in initData; a missing extra gives 0, which matches neither case
     * there, so no listener is attached and the commit button stays disabled.
     */
    public static final String PASSWORD_STATE = "password_state";
    public static final int PASSWORD_ADD = 1;
    public static final int PASSWORD_CHANGE = 2;
    /**
     * initData builds no screen for this value; the delete screen is reached only through the
     * delete link, which calls setPasswordDelete.
     */
    public static final int PASSWORD_DELETE = -1;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_password_title)
    TextView mTvPasswordTitle;
    @BindView(R.id.tv_delete_pass)
    TextView mTvDelete;
    @BindView(R.id.layout_input_pass)
    PassWordLayout layout_input_pass;
    @BindView(R.id.layout_old_pass)
    PassWordLayout layout_old_pass;
    @BindView(R.id.tv_InOrSure)
    TextView mTvInorNew;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    @BindView(R.id.linearlayout_old_pass)
    LinearLayout mLinearLayoutOldPass;
    @BindString(R.string.add_password)
    String add_password;
    @BindString(R.string.change_password)
    String change_password;
    @BindString(R.string.delete_password)
    String delete_password;
    @BindString(R.string.new_password)
    String new_password;
    @BindString(R.string.input_password)
    String input_password;
    @BindString(R.string.check_password)
    String check_password;
    /**
     * Connection opened in onNewIntent and shared by unLockTag, sendPass and resetPassword; those
     * three assume it is already connected and leave closing it to onNewIntent's finally block.
     */
    NfcA mNfcA;
    PendingIntent pNfcPendingIntent;
    NfcAdapter pNfcAdapter;
    /**
     * Current mode; onNewIntent switches on it to choose the tag exchange, and the delete link
     * flips it between PASSWORD_CHANGE and PASSWORD_DELETE.
     */
    private int tag_password_state;
    Tag detectedTag;
    private CommonDialog commonDialog;
    /**
     * 20-byte buffer handed to MainActivity.UnlockFWC during unlock; its contents are then copied
     * into bytes 3 to 22 of the second unlock command. Being a field, it keeps its contents
     * between taps.
     */
    byte[] auth_auth = new byte[20];
    @BindColor(R.color.app_color)
    int canClickColor;
    @BindColor(R.color.white_grey)
    int unClickColor;
    /**
     * Filled from the tag's reply to the CD FF 04 command after a successful operation;
     * Arrays.toString of it is the storage key, so a reply {1, 2} gives the key "[1, 2]".
     */
    byte[] identifier;//记录tag的唯一标识符
    /**
     * Set by the add and delete screens when input finishes; in those modes onNewIntent sends
     * nothing while it is false. Change mode uses the next two flags instead, and both must be
     * true.
     */
    boolean canSend = false;
    boolean oldPassCanSend = false;
    boolean newPassCanSend = false;

    IntentFilter[] mWriteTagFilters;
    /**
     * Expected two-byte replies, compared with Arrays.equals: resp_true after key setup, password
     * check and delete; resp_passSet_true after a password write; resp_passSet_same is accepted
     * only in change mode.
     */
    byte[] resp_true = {(byte) 0x00, (byte) 0x00};
    byte[] resp_passSet_true = {(byte) 0x88, (byte) 0x88};
    byte[] resp_passSet_same = {(byte) 0x55, (byte) 0x55};
    byte[] resp_false = {(byte) 0xff, (byte) 0xff};
    /**
     * Source of the fresh 4-byte key made on each resetPassword call.
     */
    private final SecureRandom random = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The pending intent targets this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a
        // discovered tag comes back through onNewIntent rather than starting a new instance; the
        // filter limits dispatch to ACTION_TAG_DISCOVERED.
        pNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        mWriteTagFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_password);
    }

    @Override
    protected void initView() {
        // Commit starts unclickable; the password listeners enable it once input finishes, and
        // sendPass refuses to send anything while it is still unclickable.
        mBtCommit.setClickable(false);
    }

    @Override
    protected void initData() {
        tag_password_state = getIntent().getIntExtra(PASSWORD_STATE, 0);
        Log.v(TAG, "tag_password_state=" + tag_password_state);
        switch (tag_password_state) {
            case PASSWORD_ADD:
                setPasswordAdd();
                break;
            case PASSWORD_CHANGE:
                setPasswordChange();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_commit,R.id.tv_delete_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_commit:
                // Commit only hides the keyboard and shows the NFC prompt; the tag exchange itself
                // runs later in onNewIntent, when a tag is presented.
                hideKeyboard();
                showNFCAnimation();
                break;
            case R.id.tv_delete_pass:
                // From PASSWORD_CHANGE this goes to PASSWORD_DELETE, and from any other state it
                // goes to PASSWORD_CHANGE; the screen is then rebuilt for the new state.
                tag_password_state = (tag_password_state == PASSWORD_CHANGE) ? PASSWORD_DELETE : PASSWORD_CHANGE;
                setPasswordDelete(tag_password_state);
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is enabled here and disabled in onPause, so tags reach this activity
        // only while it is in the foreground.
        pNfcAdapter.enableForegroundDispatch(this, pNfcPendingIntent, mWriteTagFilters, null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        pNfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            if (this.detectedTag != null) {
                // Only tags whose first listed technology is NfcA are handled; any other tag gets
                // just the final log line.
                if (this.detectedTag.getTechList()[0].equals("android.nfc.tech.NfcA")) {
                    mNfcA = NfcA.get(this.detectedTag);
                    try {

                        mNfcA.connect();
                        // The 100 ms timeout applies to every transceive on this connection,
                        // including the unlock and password commands.
                        mNfcA.setTimeout(100);
                        if(canSend){
                            hideKeyboard();
                        }

                        if (mController != null) {
                            mController.remove();
                        }

                        // 解锁成功后才能发送密码；成功后以identifier为key把密码存本地
                        if (unLockTag()) {
                            // Each branch sends only when its input flags are set; otherwise the
                            // tag is unlocked but nothing is written and no dialog appears.
                            switch (tag_password_state) {
                                case PASSWORD_ADD:
                                    if (canSend){
                                        Log.v(TAG, "onNewIntent______输入的密码长度：" + layout_input_pass.getPassString().length());
                                        boolean isAdd = sendPass(null,layout_input_pass.getPassString(), PASSWORD_ADD);
                                        if(isAdd){
                                            successDialog("添加密码成功");
                                            // The identifier is read only after sendPass has
                                            // reported that the tag accepted the password, so
                                            // local storage is updated only for passwords the tag
                                            // confirmed.
                                            identifier = mNfcA.transceive(new byte[]{(byte) 0xCD, (byte) 0xFF, (byte) 4});
                                            SetOrGetInfo.getInstance().setPass(PasswordActivity.this,Arrays.toString(identifier),layout_input_pass.getPassString());

                                        }
                                        else{
                                            failDialog("添加密码失败");
                                        }
                                        Log.v(TAG, "onNewIntent______identifier=" + Arrays.toString(identifier));
                                    }
                                    break;
                                case PASSWORD_CHANGE:
                                    // Change needs both fields finished; sendPass checks the old
                                    // password on the tag before writing the new one.
                                    if(oldPassCanSend&&newPassCanSend){
                                        Log.v(TAG, "onNewIntent______输入的密码长度：" + layout_input_pass.getPassString().length());
                                        boolean isChange = sendPass(layout_old_pass.getPassString(),layout_input_pass.getPassString(), PASSWORD_CHANGE);
                                        if(isChange){
                                            successDialog("修改密码成功");
                                            identifier = mNfcA.transceive(new byte[]{(byte) 0xCD, (byte) 0xFF, (byte) 4});
                                            SetOrGetInfo.getInstance().setPass(PasswordActivity.this,Arrays.toString(identifier),layout_input_pass.getPassString());
                                        }
                                        else{
                                            failDialog("修改密码失败");
                                        }
                                    }
                                    break;
                                case PASSWORD_DELETE:
                                    if(canSend){
                                        // The delete screen reuses layout_input_pass, so the
                                        // password to verify is read from that field.
                                        boolean isDelete = sendPass(null,layout_input_pass.getPassString(), PASSWORD_DELETE);
                                        if(isDelete){
                                            successDialog("删除密码成功");
                                            identifier = mNfcA.transceive(new byte[]{(byte) 0xCD, (byte) 0xFF, (byte) 4});
                                            // Removes the entry under the same Arrays.toString key
                                            // that add and change store it under.
                                            SetOrGetInfo.getInstance().removeData(Arrays.toString(identifier));
                                        }
                                        else{
                                            failDialog("删除密码失败");
                                        }
                                    }
                                    break;
                            }

                            Log.v(TAG, "onNewIntent_____解锁");
                        } else {
                            Log.v(TAG, "onNewIntent_____未解锁");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        failDialog(getString(R.string.trans_err));
                    } finally {
                        try {
                            mNfcA.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        // This line runs for every new intent, including tags that were handled above.
        Log.v(TAG, "onNewIntent______null" + intent.getAction());
    }

    /**
     * Runs the two-command unlock on the already-connected mNfcA. Twenty bytes from the first
     * reply go to MainActivity.UnlockFWC together with auth_auth, and auth_auth is then sent back
     * after a three-byte header. Returns true only when byte 1 of the second reply is 0x4f; an
     * IOException gives false.
     */
    private boolean unLockTag() {
        SystemClock.sleep(100);
        try {

            byte[] command1 = {(byte) 0xAE, (byte) 0x46, (byte) 0x49};
            byte[] id_backFromTag = mNfcA.transceive(command1);
            // Moves reply bytes 3 to 22 to the front of the same array, so the first reply must be
            // at least 23 bytes long for this copy.
            System.arraycopy(id_backFromTag, 3, id_backFromTag, 0, 20);
            Log.v("UnlockTag", "auth_auth0=" + Arrays.toString(this.auth_auth));
            MainActivity.UnlockFWC(id_backFromTag, this.auth_auth);
            Log.v("UnlockTag", "auth_auth1=" + Arrays.toString(this.auth_auth));
            // 23 bytes: the three header bytes followed by the 20 bytes of auth_auth.
            byte[] command2 = new byte[23];
            command2[0] = (byte) 0xAE;
            command2[1] = (byte) 0x46;
            command2[2] = (byte) 0x55;
            System.arraycopy(this.auth_auth, 0, command2, 3, 20);
            byte[] id_backFromTag2 = mNfcA.transceive(command2);
            if (id_backFromTag2[1] == (byte) 0x4f) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Standalone form of unLockTag that takes a Tag. It opens its own NfcA connection, waits 100
     * ms after connecting, runs the same two commands and closes the connection in finally. It
     * returns false for a tag whose first technology isn't NfcA, or when a transceive throws.
     */
    boolean UnlockTag(Tag tag) {
        if (tag.getTechList()[0].equals("android.nfc.tech.NfcA")) {
            boolean result = false;
            NfcA nfcA = NfcA.get(tag);
            try {
                nfcA.connect();
                SystemClock.sleep(100);
                byte[] id_backFromTag = nfcA.transceive(new byte[]{(byte) 0xAE, (byte) 0x46, (byte) 0x49});
                System.arraycopy(id_backFromTag, 3, id_backFromTag, 0, 20);
                Log.v("UnlockTag", "auth_auth0=" + Arrays.toString(this.auth_auth));
                MainActivity.UnlockFWC(id_backFromTag, this.auth_auth);
                Log.v("UnlockTag", "auth_auth1=" + Arrays.toString(this.auth_auth));
                byte[] command2 = new byte[23];
                command2[0] = (byte) 0xAE;
                command2[1] = (byte) 0x46;
                command2[2] = (byte) 0x55;
                System.arraycopy(this.auth_auth, 0, command2, 3, 20);
                byte[] id_backFromTag2 = nfcA.transceive(command2);
                result = id_backFromTag2[1] == (byte)0x4f;
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if(nfcA!=null){
                    try {
                        nfcA.close();
                    } catch (IOException ex) {
                    }
                }
            }
            return result;

        }
        return false;
    }

    //关闭键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever password field
        // has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Runs the exchange for one action and returns true only on the expected reply. Add: the
     * masked password is sent after CD FF 01 and needs resp_passSet_true. Change: the masked old
     * password is sent after CD FF 02, and only on resp_true is the masked new one sent after CD
     * FF 01. Delete: the password is checked with CD FF 02, then CD FF 05 must return resp_true.
     * Each resetPassword call gets a new key from the tag.
     */
    private boolean sendPass(String oldPass,String pass, int mAction) {
        byte[] key = new byte[4];//动态秘钥
        byte[] saltInfo = new byte[7];//发送内容
        byte[] saltInfo_check = new byte[7];//验证密码
        byte[] saltInfo_delete = {(byte) 0xCD,(byte) 0xFF,0x05};//删除密码
        saltInfo[0] = (byte) 0xCD;
        saltInfo[1] = (byte) 0xFF;
        saltInfo[2] = (byte) 0x01;
        saltInfo_check[0] = (byte) 0xCD;
        saltInfo_check[1] = (byte) 0xFF;
        saltInfo_check[2] = (byte) 0x2;
        key[0] = (byte) (Math.random() * 256);
        key[1] = (byte) (Math.random() * 256);
        key[2] = (byte) (Math.random() * 256);
        key[3] = (byte) (Math.random() * 256);

        try {
            // A tag tapped before input has finished makes this return false without sending
            // anything.
            if(mBtCommit.isClickable()) {
                byte[] mReturn;
                switch (mAction){
                    case PASSWORD_ADD:
                    case PASSWORD_CHANGE:
                        byte[] sendContent_new=null;
                       if(mAction==PASSWORD_CHANGE){
                            byte[] sendContent_old = resetPassword(oldPass);
                            if (sendContent_old != null) {
                                // Copies 4 masked bytes, key.length, into positions 3 to 6 of the
                                // 7-byte command. resetPassword handles at most 4 bytes and this
                                // copy needs at least 4, so the password must be exactly 4 bytes.
                                System.arraycopy(sendContent_old, 0, saltInfo_check, 3, key.length);
                                mReturn = mNfcA.transceive(saltInfo_check);
                                // The new password is sent only after the tag returns resp_true
                                // for the old one; any other reply, or null from resetPassword,
                                // falls through to the final return false.
                                if (Arrays.equals(mReturn, resp_true)){
                                    sendContent_new = resetPassword(pass);
                                    if (sendContent_new != null) {
                                        System.arraycopy(sendContent_new, 0, saltInfo, 3, key.length);
                                        mReturn = mNfcA.transceive(saltInfo);
                                        Log.v(TAG, "onNewIntent______sendPass______接收内容：" + Arrays.toString(mReturn));
                                        // Change mode accepts either success reply here, while add
                                        // mode below accepts only resp_passSet_true.
                                        if (Arrays.equals(mReturn, resp_passSet_true) || Arrays.equals(mReturn, resp_passSet_same)) {
                                            Log.v(TAG, "onNewIntent______sendPass______添加密码成功");
                                            return  true;
                                        } else {
                                            Log.v(TAG, "onNewIntent______sendPass______添加密码失败");
                                            return false;
                                        }
                                    }

                                }
                            }
                       }else{
                            sendContent_new = resetPassword(pass);
                            if (sendContent_new != null) {
                                System.arraycopy(sendContent_new, 0, saltInfo, 3, key.length);
                                Log.v(TAG, "onNewIntent______sendPass______发送内容：" + Arrays.toString(saltInfo));
                                mReturn = mNfcA.transceive(saltInfo);
                                Log.v(TAG, "onNewIntent______sendPass______接收内容：" + Arrays.toString(mReturn));
                                if (Arrays.equals(mReturn, resp_passSet_true)) {
                                    Log.v(TAG, "onNewIntent______sendPass______添加密码成功");
                                    return  true;
                                } else {
                                    Log.v(TAG, "onNewIntent______sendPass______添加密码失败");
                                    return false;
                                }
                            }

                        }
                        break;
                    case PASSWORD_DELETE:
                        byte[] sendContent = resetPassword(pass);
                        if (sendContent != null) {
                            // Delete first proves the password with the same CD FF 02 check that
                            // change mode uses.
                            System.arraycopy(sendContent, 0, saltInfo_check, 3, key.length);
                            mReturn = mNfcA.transceive(saltInfo_check);
                            if (Arrays.equals(mReturn, resp_true)){
                                // saltInfo_delete carries no password bytes and is sent only after
                                // the check has returned resp_true.
                                mReturn = mNfcA.transceive(saltInfo_delete);
                                Log.v(TAG, "onNewIntent______sendPass______密码删除___response="+Arrays.toString(mReturn));
                                if (Arrays.equals(resp_true, mReturn)) {
                                    Log.v(TAG, "onNewIntent______sendPass______密码已删除");
                                    return true;
                                }
                            }
                        }
                        break;
                }
            }
        } catch (IOException e) {
            // An IOException from any transceive returns false, and onNewIntent then shows the
            // matching failure dialog.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the tag to accept a fresh random 4-byte key, sent as CD FF 03 followed by the key. If
     * the tag replies resp_true, returns the password bytes XORed with the TAG_ID string's bytes
     * and with the key. Any other reply, or an IOException, returns null. Example: password byte
     * 0x31 with id byte 0x10 and key byte 0x05 gives 0x31 ^ 0x10 ^ 0x05 = 0x24.
     */
    private byte[] resetPassword(String pass) {
        byte[] key = new byte[4];//动态秘钥
        key[0] = (byte) random.nextInt(256);
        key[1] = (byte) random.nextInt(256);
        key[2] = (byte) random.nextInt(256);
        key[3] = (byte) random.nextInt(256);
        // getBytes uses the platform default charset, and the id must have at least as many bytes
        // as the password, because the loop below indexes both arrays with the same i.
        byte[] id = getString(R.string.TAG_ID).getBytes();
        byte[] sendContent = pass.getBytes();
        try {
            byte[] mReturn = mNfcA.transceive(new byte[]{(byte) 0xCD, (byte) 0xFF, (byte) 3, key[0], key[1], key[2], key[3]});
            if (Arrays.equals(resp_true, mReturn)) {
                Log.v(TAG, "onNewIntent______sendPass______动态秘钥验证成功");
                // 密码与TAG_ID、动态秘钥逐字节异或得到密文
                for (int i = 0; i < sendContent.length; i++) {
                    sendContent[i] ^= id[i];
                    sendContent[i] ^= key[i];
                }
                return sendContent;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the add screen: hides the delete link and the old-password row and listens on the
     * new-password field. Finishing input enables commit and sets canSend; an edit down to 3 or
     * fewer characters disables both again, and longer edits leave them as they are.
     */
    private void setPasswordAdd() {
        mTvDelete.setVisibility(View.GONE);
        mTvPasswordTitle.setText(add_password);
        mLinearLayoutOldPass.setVisibility(View.GONE);
        layout_input_pass.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                if (pwd.length() <= 3) {
                    mBtCommit.setBackgroundColor(unClickColor);
                    mBtCommit.setClickable(false);
                    canSend = false;
                }
            }

            @Override
            public void onNull() {
                Log.v(TAG, "pwdChangeListener______onNull___");
            }

            @Override
            public void onFinished(String pwd) {
                Log.v(TAG, "pwdChangeListener______onFinished___");
                mBtCommit.setBackgroundColor(canClickColor);
                mBtCommit.setClickable(true);
                canSend = true;
            }
        });
    }

    /**
     * Shows both fields and the delete link. Each field sets its own flag when input finishes and
     * clears it, disabling commit, when edited down to 3 or fewer characters. setPasswordDelete
     * also calls this when returning from delete mode, and the flags keep their current values.
     */
    private void setPasswordChange() {
        mTvDelete.setVisibility(View.VISIBLE);
        mTvPasswordTitle.setText(change_password);
        mLinearLayoutOldPass.setVisibility(View.VISIBLE);
        mTvInorNew.setText(new_password);
        layout_old_pass.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                if (pwd.length() <= 3) {
                    mBtCommit.setBackgroundColor(unClickColor);
                    mBtCommit.setClickable(false);
                    oldPassCanSend =false;
                }
            }

            @Override
            public void onNull() {

            }

            @Override
            public void onFinished(String pwd) { oldPassCanSend=true; setCommitBT(); }
        });
        layout_input_pass.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                if (pwd.length() <= 3) {
                    mBtCommit.setBackgroundColor(unClickColor);
                    mBtCommit.setClickable(false);
                    newPassCanSend =false;
                }
            }

            @Override
            public void onNull() {

            }

            @Override
            public void onFinished(String pwd) { newPassCanSend = true; setCommitBT(); }
        });
    }

    /**
     * Rebuilds the screen for the mode the delete link just chose. Delete hides the old-password
     * row, relabels the link so it switches back, and gives the single field an add-style listener
     * that drives canSend. Change reuses setPasswordChange, then restores the change labels and
     * the link text.
     */
    private void setPasswordDelete(int tag_password_state){
        switch(tag_password_state){
            case PASSWORD_DELETE:
                mTvPasswordTitle.setText(delete_password);
                mTvDelete.setText(change_password);
                mTvInorNew.setText(check_password);
                mLinearLayoutOldPass.setVisibility(View.GONE);
                layout_input_pass.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
                    @Override
                    public void onChange(String pwd) {
                        if (pwd.length() <= 3) {
                            mBtCommit.setBackgroundColor(unClickColor);
                            mBtCommit.setClickable(false);
                            canSend = false;
                        }
                    }
                    @Override
                    public void onFinished(String pwd) {
                        mBtCommit.setBackgroundColor(canClickColor);
                        mBtCommit.setClickable(true);
                        canSend = true;
                    }
                    @Override
                    public void onNull() {
                    }
                });

                break;
            case PASSWORD_CHANGE:
                setPasswordChange();
                mTvPasswordTitle.setText(change_password);
                mTvDelete.setText(delete_password);
                mTvInorNew.setText(input_password);
                mLinearLayoutOldPass.setVisibility(View.VISIBLE);
                break;
        }

    }
    /**
     * Enables commit only once both change-mode fields have finished; it never disables it, since
     * the onChange handlers do that.
     */
    private void setCommitBT(){
        if(oldPassCanSend&&newPassCanSend){
            mBtCommit.setBackgroundColor(canClickColor);
            mBtCommit.setClickable(true);
        }

    }

    /**
     * One CommonDialog is reused for both outcomes; its button dismisses the dialog and finishes
     * the activity, so every completed exchange ends this screen.
     */
    private void successDialog(String msg) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setMessage(msg)
                .setImageResId(R.drawable.ic_success)
                .setTitle(getResources().getString(R.string.tips))
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                }).show();

    }
    /**
     * Same as successDialog but with the failure icon; its button also finishes the activity, so a
     * retry means opening the screen again.
     */
    private void failDialog(String msg) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setMessage(msg)
                .setImageResId(R.drawable.ic_failed)
                .setTitle(getResources().getString(R.string.tips))
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                }).show();

    }

}
