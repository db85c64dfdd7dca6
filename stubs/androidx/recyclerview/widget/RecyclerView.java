// Stand-in for androidx's RecyclerView: creates and binds one child per adapter item at layout,
// once its width is known, and lays them out in the layout manager's columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    final ArrayList<ViewHolder> holders = new ArrayList<>();
    Adapter adapter;
    LayoutManager layoutManager;
    boolean adapterChangePending;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapterChangePending = true;
        requestLayout();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /**
     * The empty body ignores the flag, which androidx uses to skip relayouts when item changes
     * keep the size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** True while adapter changes wait for a layout. */
    public boolean hasPendingAdapterUpdates() {
        // With no adapter set, this gives false, whereas androidx reports true until its first
        // layout completes.
        return adapterChangePending;
    }

    public static ViewHolder getChildViewHolderInt(View child) {
        if (!(child.getParent() instanceof RecyclerView)) {
            return null;
        }
        RecyclerView parent = (RecyclerView) child.getParent();
        return parent.holders.get(parent.indexOfChild(child));
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    int columns() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, 0);
        if (adapterChangePending && adapter != null && width > 0) {
            removeAllViewsInLayout();
            holders.clear();
            // Creates a holder for every item at once and never reuses them, whereas androidx
            // creates only those on screen and recycles them.
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                holder.mOwnerRecyclerView = this;
                holders.add(holder);
                adapter.onBindViewHolder(holder, position);
                LayoutParams params = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
            adapterChangePending = false;
        }
        int columnWidth = width / columns();
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % columns() == columns() - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % columns()) * child.getMeasuredWidth();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % columns() == columns() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * There are no notify methods here, so children are rebuilt only after setAdapter.
     */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Creates a holder for a child of the given type. */
        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
    }
}
