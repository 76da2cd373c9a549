// Stand-in (stubs/) for Play services' OnSuccessListener (obfuscated): told the task's result.
package b.e.b.d.m;

public interface f_2 {
    void b(Object result);
}
