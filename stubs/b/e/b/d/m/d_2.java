// Stand-in (stubs/) for Play services' OnCompleteListener (obfuscated): told the finished task.
package b.e.b.d.m;

public interface d_2<T> {
    void a(h_2<T> task);
}
