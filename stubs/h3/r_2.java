// Stand-in for the ads SDK's client flags: every flag reads false (a plain stand-in).
package h3;

public class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static class Flags {
        /** Reads a flag. */
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
