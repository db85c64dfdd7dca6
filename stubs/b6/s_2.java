// Stand-in for the consent SDK's provider of the consent helper.
package b6;

public class s_2 {
    public final v5.g_2 module;

    public s_2(v5.g_2 module) {
        this.module = module;
    }

    /** Provides the consent helper. */
    public Object a_7() {
        return new v5.b_2(module.context);
    }
}
