/*
 * Checks that a crash handler is already the default when the app starts. It also checks that the
 * handler writes the exception into the app's files folder and forwards it to the handler
 * installed before it. The test swaps in a recording handler and re-runs init so the recorder
 * becomes the chained one. It then restores a state with nothing chained.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drasadex.anytag154.base.ExceptionCrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** 任务15：应用启动时装好的崩溃处理。 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashIsRecordedInFilesFolderAndPassedOn() throws Exception {
        // This only passes if the application installed the singleton during startup, before the
        // test ran.
        assertSame(ExceptionCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> passed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passed.add(e));
        // init now remembers the recording lambda as the earlier handler.
        ExceptionCrashHandler.getInstance().init(app);
        try {
            RuntimeException boom = new RuntimeException("boom-7531");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertEquals(List.of(boom), passed);
            String all = "";
            // Every file in the folder is read, so the check does not depend on the log file's
            // name.
            for (File f : app.getFilesDir().listFiles()) all += new String(Files.readAllBytes(f.toPath()));
            assertTrue(all.contains("boom-7531"));
        } finally {
            // Clearing the default first makes the following init chain to nothing, so the
            // recorder does not outlive this test.
            Thread.setDefaultUncaughtExceptionHandler(null);
            ExceptionCrashHandler.getInstance().init(app);
        }
    }
}
