/*
 * Command-line entry point. It checks that RenraLin and MainActivity can be loaded and exits with
 * 2 if either is missing. It then runs AppLauncher through JUnit, prints each failure's trace, and
 * exits with 0 on success and 1 otherwise.
 */
package com.renralin.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Command-line entry: java -cp <test class path> com.renralin.launcher.Launch */
public final class Launch {
    private Launch() {}

    public static void main(String[] args) {
        for (String name : new String[] {"com.renralin.RenraLin", "com.renralin.mvvm.main.MainActivity"}) {
            try {
                // With initialize set to false, this only looks the class up and runs no static
                // initialisers.
                Class.forName(name, false, Launch.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.err.println("launch: " + name + " is not in the build yet (see build-excluded.txt)");
                System.exit(2);
            }
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
