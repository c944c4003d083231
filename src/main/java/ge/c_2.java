/*
 * Declares a(), a method b taking a long, a LogEventDropped.Reason and a string, and d() returning
 * ClientMetrics.
 */
package ge;

public interface c_2 {
    void a();

    void b(long j, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String str);

    com.google.android.datatransport.runtime.firebase.transport.ClientMetrics d();
}
