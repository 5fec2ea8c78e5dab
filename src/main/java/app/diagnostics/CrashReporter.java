/*
 * Creates one shared reporter under the class lock on first use; report passes each exception to
 * d.e.b.j.c_2.a().d.
 */
package app.diagnostics;

/**
 * Hands failures on to the crash-reporting service.
 */
public class CrashReporter {

    public static CrashReporter instance;

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void report(Exception e) {
        d.e.b.j.c_2.a().d(e);
    }
}
