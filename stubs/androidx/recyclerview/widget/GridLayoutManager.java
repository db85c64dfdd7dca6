// Stand-in for androidx's GridLayoutManager: children in spanCount columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
