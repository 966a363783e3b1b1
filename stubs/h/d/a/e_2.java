// Stand-in for the permission library's callback: a hears the granted permissions, b the denied ones.
package h.d.a;

import java.util.List;

public interface e_2 {

    /** Granted permissions; all is true when every requested permission was granted. */
    void a(List<String> permissions, boolean all);

    /** Denied permissions; never is true when Android will not ask again. */
    void b(List<String> permissions, boolean never);
}
