package com.privimex.lscx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: server answers come back on other threads. */
public final class Wait {
    private Wait() {
    }

    /**
     * Clicks and runs what the click posted: a bound click re-enables further clicks only through
     * a posted runnable, which a test that ends first would lose.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Until the app has no request in flight and nothing answered is left to run. */
    public static void settled() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            until(() -> dispatcher.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }
}
