// Stand-in (stubs/) for Firestore's query document snapshot: a document that exists.
package b.e.d.v;

import java.util.Map;

public final class v extends j_2 {
    public v(Map<String, Object> data) {
        super(data);
    }
}
