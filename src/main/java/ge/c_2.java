package ge;

public interface c_2 {
    void a();

    /**
     * b takes a long, a reason of type ce.c_2.a_2 and a string.
     */
    void b(long j, ce.c_2.a_2 reason, String str);

    ce.a_2 d();
}
