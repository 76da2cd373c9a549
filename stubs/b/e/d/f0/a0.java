// Stand-in (stubs/) for Storage's listAll continuation: collects a listed page into one list result.
package b.e.d.f0;

import b.e.b.d.m.a;
import b.e.b.d.m.h_2;
import b.e.b.d.m.i_2;

import java.util.List;
import java.util.concurrent.Executor;

public class a0 implements a<v, Void> {
    private final List<b0> prefixes;
    private final List<b0> items;
    private final i_2<v> result;

    // One page holds the whole folder, so no further page is requested (ref, executor unused).
    public a0(b0 ref, List<b0> prefixes, List<b0> items, Executor executor, i_2<v> result) {
        this.prefixes = prefixes;
        this.items = items;
        this.result = result;
    }

    @Override
    public h_2<Void> a(h_2<v> page) {
        if (page.p()) {
            prefixes.addAll(page.l().a);
            items.addAll(page.l().b);
            result.b(new v(prefixes, items));
        } else {
            result.a(page.k());
        }
        i_2<Void> done = new i_2<>();
        done.b(null);
        return done.a_4;
    }
}
