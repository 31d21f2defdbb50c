/*
 * Command-line entry point for AppLauncher's run. It prints every failure's stack trace and ends
 * the process with exit status 0 on success or 1 on failure, so a script can check the outcome.
 */
package com.prilevio.tmkj.teeth;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program outside of Surefire: runs {@link AppLauncher} (Robolectric creates TeethApp from the
 * manifest and launches the launcher activity) through JUnitCore.
 */
public class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "app ran OK" : "app FAILED");
        // System.exit ends the JVM even while non-daemon threads from the run are still alive.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
