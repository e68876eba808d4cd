/* 替身：代替原生库 libnative-imlib.so，实现 com.mivinix.testgrayview.MainActivity 的
 * a = FSdither、b = getRBWimage、c = UnlockAppC、d = UnlockFWC。 */
#include <jni.h>
#include <stdlib.h>

#define BLACK ((jint) 0xFF000000u)
#define WHITE ((jint) 0xFFFFFFFFu)
#define RED ((jint) 0xFFFF0000u)

/* 红色规则：r - max(g,b) > (100 - redRange) * 2 为红；否则亮度 >= 128 为白，其余为黑 */
static jint classify(int r, int g, int b, int redRange)
{
    int m = g > b ? g : b;
    if (r - m > (100 - redRange) * 2) return RED;
    return (299 * r + 587 * g + 114 * b) / 1000 >= 128 ? WHITE : BLACK;
}

static float clampf(float v)
{
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

/* FSdither：Floyd-Steinberg 抖动到黑/白/红，原地改写 ARGB 像素 */
JNIEXPORT jint JNICALL
Java_com_mivinix_testgrayview_MainActivity_a(JNIEnv *env, jclass cls, jintArray rgb,
        jint w, jint h, jint diffid)
{
    int n = w * h;
    float *buf = malloc(sizeof(float) * 3 * n);
    jint *p = (*env)->GetIntArrayElements(env, rgb, NULL);
    for (int i = 0; i < n; i++) {
        buf[3 * i] = (p[i] >> 16) & 0xFF;
        buf[3 * i + 1] = (p[i] >> 8) & 0xFF;
        buf[3 * i + 2] = p[i] & 0xFF;
    }
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int i = y * w + x;
            float old[3], err[3];
            for (int k = 0; k < 3; k++) old[k] = clampf(buf[3 * i + k]);
            jint c = classify((int) (old[0] + 0.5f), (int) (old[1] + 0.5f), (int) (old[2] + 0.5f), diffid);
            p[i] = c;
            err[0] = old[0] - ((c >> 16) & 0xFF);
            err[1] = old[1] - ((c >> 8) & 0xFF);
            err[2] = old[2] - (c & 0xFF);
            for (int k = 0; k < 3; k++) {
                if (x + 1 < w) buf[3 * (i + 1) + k] += err[k] * 7 / 16;
                if (y + 1 < h) {
                    if (x > 0) buf[3 * (i + w - 1) + k] += err[k] * 3 / 16;
                    buf[3 * (i + w) + k] += err[k] * 5 / 16;
                    if (x + 1 < w) buf[3 * (i + w + 1) + k] += err[k] * 1 / 16;
                }
            }
        }
    }
    (*env)->ReleaseIntArrayElements(env, rgb, p, 0);
    free(buf);
    return 0;
}

/* getRBWimage：不抖动，逐像素按红色规则分成红/白/黑，原地改写 */
JNIEXPORT jint JNICALL
Java_com_mivinix_testgrayview_MainActivity_b(JNIEnv *env, jclass cls, jintArray rgb,
        jint w, jint h, jint redrange)
{
    jint *p = (*env)->GetIntArrayElements(env, rgb, NULL);
    for (int i = 0; i < w * h; i++) {
        p[i] = classify((p[i] >> 16) & 0xFF, (p[i] >> 8) & 0xFF, p[i] & 0xFF, redrange);
    }
    (*env)->ReleaseIntArrayElements(env, rgb, p, 0);
    return 0;
}

/* UnlockAppC：应用激活（授权）校验。替身里它总是拒绝：返回 false，不改 code_a，
 * 没有任何密钥或绕过办法能让它通过。 */
JNIEXPORT jboolean JNICALL
Java_com_mivinix_testgrayview_MainActivity_c(JNIEnv *env, jclass cls, jbyteArray msg,
        jbyteArray code_a)
{
    return JNI_FALSE;
}

/* UnlockFWC：由标签的 20 字节挑战算出 20 字节应答，规则与标签替身 standin.EpaperTag 相同：
 * code_a[i] = msg[i] ^ (0xA5 + 7 * i) */
JNIEXPORT jboolean JNICALL
Java_com_mivinix_testgrayview_MainActivity_d(JNIEnv *env, jclass cls, jbyteArray msg,
        jbyteArray code_a)
{
    jbyte in[20], out[20];
    (*env)->GetByteArrayRegion(env, msg, 0, 20, in);
    for (int i = 0; i < 20; i++) out[i] = (jbyte) (in[i] ^ (0xA5 + 7 * i));
    (*env)->SetByteArrayRegion(env, code_a, 0, 20, out);
    return JNI_TRUE;
}
