// Stand-in for IRecyclerView (com.aspsine.irecyclerview.IRecyclerView): a RecyclerView that shows a
// container of header views as row 0, before the rows of the adapter given to setIAdapter.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class IRecyclerView extends RecyclerView {

    /** View type of the header row; the wrapped adapter's own types are passed through. */
    private static final int HEADER_VIEW = Integer.MIN_VALUE;

    private final LinearLayout mHeaderViewContainer;
    private RecyclerView.Adapter mAdapter;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderViewContainer = new LinearLayout(context);
        mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderViewContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public LinearLayout getHeaderContainer() {
        return mHeaderViewContainer;
    }

    public void addHeaderView(View view) {
        mHeaderViewContainer.addView(view);
    }

    public RecyclerView.Adapter getIAdapter() {
        return mAdapter;
    }

    public void setIAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        setAdapter(new WrapperAdapter(adapter));
    }

    /** Row 0 is the header container; row n is row n - 1 of the wrapped adapter. */
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter adapter;

        WrapperAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER_VIEW : adapter.getItemViewType(position - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER_VIEW) return new RecyclerView.ViewHolder(mHeaderViewContainer) {};
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position > 0) adapter.onBindViewHolder(holder, position - 1);
        }
    }
}
