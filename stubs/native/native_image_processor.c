/* 替身：代替 AndroidPhotoFilters 库的原生库 libNativeImageProcessor.so，
 * 实现 com.zomato.photofilters.imageprocessors.NativeImageProcessor 的亮度和对比度。 */
#include <jni.h>

static int clamp(float v)
{
    if (v < 0) return 0;
    if (v > 255) return 255;
    return (int) (v + 0.5f);
}

/* mode 0：c + value；mode 1：(c - 128) * value + 128。alpha 不变，返回新数组 */
static jintArray apply(JNIEnv *env, jintArray pixels, int mode, float value)
{
    jsize n = (*env)->GetArrayLength(env, pixels);
    jintArray out = (*env)->NewIntArray(env, n);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    jint *q = (*env)->GetIntArrayElements(env, out, NULL);
    for (jsize i = 0; i < n; i++) {
        unsigned int c = (unsigned int) p[i];
        unsigned int res = c & 0xFF000000u;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float v = (float) ((c >> shift) & 0xFF);
            v = mode == 0 ? v + value : (v - 128) * value + 128;
            res |= (unsigned int) clamp(v) << shift;
        }
        q[i] = (jint) res;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, out, q, 0);
    return out;
}

JNIEXPORT jintArray JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doBrightness(
        JNIEnv *env, jclass cls, jintArray pixels, jint value, jint width, jint height)
{
    return apply(env, pixels, 0, (float) value);
}

JNIEXPORT jintArray JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doContrast(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat value, jint width, jint height)
{
    return apply(env, pixels, 1, value);
}
