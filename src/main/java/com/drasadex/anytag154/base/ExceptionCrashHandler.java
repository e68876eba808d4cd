/*
 * Logs crashes for the whole process through one lazily created instance. init stores a Context,
 * remembers whichever default uncaught-exception handler was installed before, and installs itself
 * as the default. When a thread dies, uncaughtException appends a timestamp, the thread name and
 * the stack trace to crash.txt in the app's files folder. It then hands the same thread and
 * exception to the remembered handler. init must run before any crash, because the file location
 * comes from the stored Context.
 */
package com.drasadex.anytag154.base;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 全局异常处理：把崩溃信息追加到crash.txt，再交给原来的默认处理器
 */
public class ExceptionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static ExceptionCrashHandler mInstance;
    private Context mContext;
    //原来的默认异常处理器
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * synchronized so two threads asking at the same moment cannot each create an instance.
     */
    public static synchronized ExceptionCrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new ExceptionCrashHandler();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        //再次初始化时不能把自己当成原来的处理器，否则会无限递归
        if (handler != this) {
            mDefaultHandler = handler;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //记录崩溃信息
        File file = new File(mContext.getFilesDir(), "crash.txt");
        // The true flag opens the file for appending, so each crash is added after earlier ones;
        // try-with-resources closes the writer before the chained handler runs.
        try (PrintWriter pw = new PrintWriter(new FileWriter(file, true))) {
            pw.println(new Date() + " thread " + t.getName());
            e.printStackTrace(pw);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // When no handler was installed before init, the crash stops here after being logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
