/*
 * Stand-in for the FaceUnity beauty renderer (com.faceunity: the nama SDK plus its app-side helpers), which no
 * registry here serves and which needs native code and OpenGL. Own code, written from how the app calls it.
 * A real background executor.
 */
package com.faceunity.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Runs tasks one after another on a single background thread. */
public class ThreadHelper {
    private static final ThreadHelper INSTANCE = new ThreadHelper();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ThreadHelper");
            t.setDaemon(true);
            return t;
        }
    });

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
