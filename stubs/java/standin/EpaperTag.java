// 替身：代替真实的 200x200 红黑白 NFC 电子纸标签（一台设备）。newTag() 造一个 android.nfc.Tag，
// 它的 NfcA transceive 交给本对象按下列命令回答，并记下收到的一切，供测试读回：
// AE 46 49 -> 3 字节 + 20 字节挑战；AE 46 55 + 20 字节应答 -> 对时第 1 字节为 0x4F。
// CD FF 04 -> 标签的 identifier；CD FF 03 k0..k3 -> 00 00（动态秘钥）。密码字节 = 密码 ^ TAG_ID ^ 秘钥：
// CD FF 01 设置 -> 88 88（已设）或 55 55（相同）；CD FF 02 核对 -> 00 00 或 FF FF；CD FF 05 删除 -> 00 00。
// 图像：CD FF 10 层(0 黑, 1 红) 偏移高 偏移低 n 数据[n<=200] -> 00 00；CD FF 11 刷新 -> 00 00。
// 每层 200x200 1 位，行自上而下，高位在前，1 为有墨。
package standin;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EpaperTag {
    private static final byte[] OK = {0x00, 0x00};
    private static final byte[] FAIL = {(byte) 0xFF, (byte) 0xFF};
    private final byte[] tagId;
    private final byte[] identifier;
    private final byte[][] planes = new byte[2][5000];
    private final List<byte[]> received = new ArrayList<>();
    private final Random random = new Random();
    private final byte[] key = new byte[4];
    private byte[] challenge;
    private String password;
    private boolean unlocked;   // 本次连接已通过 AE 46 挑战应答
    private boolean passOk;     // 本次连接已核对过存着的密码
    private int refreshCount;
    private int answersLeft = -1;   // 移开前还回答的命令数，-1 为一直在场

    public EpaperTag(String tagIdKey, byte[] identifier) {
        this.tagId = tagIdKey.getBytes();
        this.identifier = identifier.clone();
    }

    // 每次调用算一次新的连接：解锁状态清零
    public Tag newTag() {
        synchronized (this) {
            unlocked = false;
            passOk = false;
        }
        Bundle extras = new Bundle();
        extras.putShort(NfcA.EXTRA_SAK, (short) 0);
        extras.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x44, 0x00});
        Tag tag = new Tag(identifier.clone(), new int[]{TagTechnology.NFC_A}, new Bundle[]{extras}, 1, 1L, new Service());
        tag.setConnectedTechnology(TagTechnology.NFC_A);
        return tag;
    }

    // 标签移开后返回 null
    synchronized byte[] answer(byte[] c) {
        if (answersLeft == 0) return null;
        if (answersLeft > 0) answersLeft--;
        received.add(c.clone());
        if (c.length >= 3 && c[0] == (byte) 0xAE && c[1] == 0x46) {
            if (c[2] == 0x49) {
                challenge = new byte[20];
                random.nextBytes(challenge);
                unlocked = false;
                passOk = false;
                byte[] r = new byte[23];
                System.arraycopy(challenge, 0, r, 3, 20);
                return r;
            }
            if (c[2] == 0x55 && c.length == 23 && challenge != null) {
                boolean right = true;
                for (int i = 0; i < 20; i++) {
                    right &= c[3 + i] == (byte) (challenge[i] ^ (0xA5 + 7 * i));
                }
                challenge = null;
                unlocked = right;
                return new byte[]{0x00, right ? (byte) 0x4F : 0x00};
            }
            return FAIL;
        }
        if (c.length < 3 || c[0] != (byte) 0xCD || c[1] != (byte) 0xFF) {
            return FAIL;
        }
        // 受密码保护的命令：要求已解锁，且存有密码时已核对过
        boolean open = unlocked && (password == null || passOk);
        switch (c[2]) {
            case 0x04:
                return identifier.clone();
            case 0x03:
                if (c.length != 7) return FAIL;
                System.arraycopy(c, 3, key, 0, 4);
                return OK;
            case 0x01:
                if (c.length != 7 || !open) return FAIL;
                String p = decode(c);
                if (p.equals(password)) return new byte[]{0x55, 0x55};
                password = p;
                passOk = true;
                return new byte[]{(byte) 0x88, (byte) 0x88};
            case 0x02:
                passOk = c.length == 7 && password != null && decode(c).equals(password);
                return passOk ? OK : FAIL;
            case 0x05:
                if (!open) return FAIL;
                password = null;
                return OK;
            case 0x10:
                if (!open || c.length < 7) return FAIL;
                int plane = c[3];
                int offset = ((c[4] & 0xFF) << 8) | (c[5] & 0xFF);
                int n = c[6] & 0xFF;
                if (plane < 0 || plane > 1 || c.length != 7 + n || offset + n > 5000) return FAIL;
                System.arraycopy(c, 7, planes[plane], offset, n);
                return OK;
            case 0x11:
                if (!open) return FAIL;
                refreshCount++;
                return OK;
        }
        return FAIL;
    }

    // 密文 = 密码 ^ TAG_ID ^ 动态秘钥（PasswordActivity.resetPassword）
    private String decode(byte[] c) {
        byte[] p = new byte[4];
        for (int i = 0; i < 4; i++) {
            p[i] = (byte) (c[3 + i] ^ tagId[i] ^ key[i]);
        }
        return new String(p);
    }

    public synchronized String password() {
        return password;
    }

    public synchronized void setPassword(String password) {
        this.password = password;
    }

    // 再回答 answers 条命令后标签离开手机
    public synchronized void moveAwayAfter(int answers) {
        answersLeft = answers;
    }

    public synchronized byte[] plane(int i) {
        return planes[i].clone();
    }

    public synchronized int refreshCount() {
        return refreshCount;
    }

    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    // 标签服务：transceive 交给 answer，其余按一直在场、无 NDEF 回答
    private class Service extends INfcTag.Stub {
        public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
            byte[] response = answer(data);
            return new TransceiveResult(response == null ? TransceiveResult.RESULT_TAGLOST : TransceiveResult.RESULT_SUCCESS, response);
        }
        /**
         * Always true, so a Tag from an earlier newTag() keeps working, whereas the platform
         * service answers false once a newer tag has been discovered.
         */
        public boolean isTagUpToDate(long cookie) { return true; }
        public int connect(int handle, int technology) { return 0; }
        public int reconnect(int handle) { return 0; }
        public int[] getTechList(int handle) { return new int[]{TagTechnology.NFC_A}; }
        public boolean isNdef(int handle) { return false; }
        /**
         * Stays true even after moveAwayAfter has run out and transceive reports the tag lost,
         * unlike the platform service, which checks that the tag is still in the field.
         */
        public boolean isPresent(int handle) { return true; }
        public NdefMessage ndefRead(int handle) { return null; }
        public int ndefWrite(int handle, NdefMessage msg) { return -1; }
        public int ndefMakeReadOnly(int handle) { return -1; }
        public boolean ndefIsWritable(int handle) { return false; }
        public int formatNdef(int handle, byte[] key) { return -1; }
        public Tag rediscover(int handle) { return null; }
        public int setTimeout(int technology, int timeout) { return 0; }
        public int getTimeout(int technology) { return 0; }
        public void resetTimeouts() { }
        public boolean canMakeReadOnly(int ndefType) { return false; }
        public int getMaxTransceiveLength(int technology) { return 253; }
        public boolean getExtendedLengthApdusSupported() { return false; }
    }
}
