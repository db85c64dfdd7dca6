// Stand-in for the ads SDK's OnInitializationCompleteListener.
package f3;

public interface b_2 {
    void a();
}
