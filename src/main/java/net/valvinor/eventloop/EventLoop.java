/*
 * Starts an application by running the given MainActivity's onInit through SyncGui.invokeAndWait.
 * start is static and needs no EventLoop instance.
 */
package net.valvinor.eventloop;

import net.valvinor.MainActivity;
import net.valvinor.sync.SyncGui;

public class EventLoop {

    private MainActivity mainActivity = null;
    private static EventLoop instance = null;

    private EventLoop() {
    }

    @Deprecated
    private static EventLoop getInstance() {
        if (instance==null) instance = new EventLoop();
        return instance;
    }

    private class ShutDownHook implements Runnable {

        @Override
        public void run() {
        }
    }

    /**
     * A null mainActivity fails only when onInit is called inside the runnable.
     */
    public static void start(final MainActivity mainActivity) {
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                mainActivity.onInit();
            }
        });
    }

    @Deprecated
    private void startOld(MainActivity mainActivity) {
        // startOld stores the activity and registers a JVM shutdown hook running ShutDownHook,
        // whose run does nothing, before onInit.
        this.mainActivity= mainActivity;
        Runtime.getRuntime().addShutdownHook(new Thread(new ShutDownHook()));
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                mainActivity.onInit();
            }
        });
    }
}
