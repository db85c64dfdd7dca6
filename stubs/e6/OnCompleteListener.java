// Stand-in for the consent SDK's OnCompleteListener: told of a finished consent check.
package e6;

public interface OnCompleteListener {
    void onComplete(n_2 check);
}
