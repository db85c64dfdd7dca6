// Stand-in for the ads SDK's AdRequest and its Builder (a plain stand-in: no ad server).
package a3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
