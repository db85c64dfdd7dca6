// Stand-in for the ads SDK's AdSize (a plain stand-in).
package a3;

public final class f_2 {
    /** The 320 x 50 dp banner. */
    public static final f_2 j = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
