// Stand-in for androidx's LinearLayoutManager: children in one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public int orientation = VERTICAL;

    /** Sets the orientation. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
