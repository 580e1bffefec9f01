package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Cocos2d-x engine's helper: no engine runs here. Tasks for the engine run in
 * order on one thread named "GL", and those already queued still run when the process exits.
 */
public class Cocos2dxHelper {
    private static final ExecutorService GL = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GL");
        thread.setDaemon(true);
        return thread;
    });

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            GL.shutdown();
            try {
                // Waits at most five seconds; tasks unfinished by then die with the daemon thread.
                GL.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }));
    }

    public static void runOnGLThread(Runnable task) {
        GL.execute(task);
    }
}
