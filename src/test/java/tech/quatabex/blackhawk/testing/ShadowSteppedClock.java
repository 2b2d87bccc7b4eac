/*
 * Makes background threads sleep in step with a clock that the test moves. sleep records each
 * non-main thread's wake-up time and the method that called it, then polls real time until
 * Robolectric's uptime reaches that wake-up time. The main thread keeps Robolectric's usual jump
 * forward. After moving the clock, a test calls awaitTicks, which reads the same two maps to wait
 * until every woken thread has slept again or left its loop.
 */
package tech.quatabex.blackhawk.testing;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric's clock jumps forward when any thread sleeps, so the training's 1 Hz timer thread
 * would run its seconds as fast as it can. With this shadow a thread other than the main one
 * sleeps until the test has moved the clock on (idleFor), so the training counts the seconds the
 * test lets pass, as on a device; awaitTicks lets the test wait until the woken threads have
 * taken their ticks.
 */
@Implements(SystemClock.class)
public class ShadowSteppedClock extends ShadowPausedSystemClock {

    /** Each sleeping thread's last wake-up time, and the method (its loop) that called sleep. */
    private static final Map<Thread, Long> wakeUps = new ConcurrentHashMap<>();
    /**
     * Filled together by sleep and emptied together by awaitTicks; a thread's entry is the frame
     * that callerOf finds just outside SystemClock.
     */
    private static final Map<Thread, StackTraceElement> loops = new ConcurrentHashMap<>();

    @Implementation
    protected static void sleep(long millis) {
        // The main looper's thread is the one that moves the clock, so it must not wait for the
        // clock itself.
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        Thread thread = Thread.currentThread();
        long until = SystemClock.uptimeMillis() + millis;
        // The loop frame is stored before the wake-up time, so any thread that awaitTicks finds in
        // wakeUps already has the frame that inLoop reads.
        loops.put(thread, callerOf(thread.getStackTrace()));
        wakeUps.put(thread, until);
        // Uptime moves only when the test moves it; e.g. sleep(1000) at 3600000 ms waits for
        // 3601000, which one idleFor of a second reaches.
        while (SystemClock.uptimeMillis() < until) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and ends the sleep early; the old
                // wake-up time stays, so awaitTicks releases this thread through inLoop.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Waits until each thread that the clock has woken has taken its tick: it sleeps again, or it
     * has left the loop that slept (a training that ended). Fails after 30 s, for a machine that
     * runs other work beside the tests.
     */
    public static void awaitTicks() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        for (Thread thread : wakeUps.keySet()) {
            // A recorded time at or before now means the thread was woken and has not slept again;
            // its next sleep stores a later time and ends this wait.
            while (wakeUps.get(thread) <= SystemClock.uptimeMillis()) {
                if (!inLoop(thread)) {
                    wakeUps.remove(thread);
                    loops.remove(thread);
                    break;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the tick of " + thread.getName());
                }
                Thread.sleep(2);
            }
        }
    }

    private static StackTraceElement callerOf(StackTraceElement[] stack) {
        int i = stack.length - 1;
        // Walks inward from the outermost frame and stops at the first frame whose inner neighbour
        // belongs to SystemClock, that is, the method that called sleep; with no such frame it
        // falls back to stack[0].
        while (i > 0 && !SystemClock.class.getName().equals(stack[i - 1].getClassName())) {
            i--;
        }
        return stack[i];
    }

    private static boolean inLoop(Thread thread) {
        StackTraceElement loop = loops.get(thread);
        // Matches by class and method name only; a thread that has ended gives an empty stack, so
        // it counts as out of its loop.
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().equals(loop.getClassName()) && frame.getMethodName().equals(loop.getMethodName())) {
                return true;
            }
        }
        return false;
    }
}
