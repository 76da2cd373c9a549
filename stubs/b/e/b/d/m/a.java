// Stand-in (stubs/) for Play services' Continuation: turns a finished task into the next task.
package b.e.b.d.m;

public interface a<T, R> {
    h_2<R> a(h_2<T> task) throws Exception;
}
