// Stand-in (stubs/) for Play services' OnFailureListener (obfuscated): told the task's exception.
package b.e.b.d.m;

public interface e_2 {
    void d(Exception exception);
}
