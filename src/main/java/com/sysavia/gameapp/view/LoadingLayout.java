/*
 * Inflates its three state views itself once the XML children are added, then switches visibility
 * across all children with one helper. Content is any child that is not a state view. Showing a
 * state hides all content, and showing content hides every state. The error view's retry button
 * forwards to a listener that can be set or replaced later.
 */
package com.sysavia.gameapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysavia.gameapp.R;

/** Shows its content, or one of the loading, empty and error states over it. Starts on loading. */
public class LoadingLayout extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added, so the state views come after the XML
        // content.
        loadingView = inflater.inflate(R.layout._loading_layout_loading, this, false);
        emptyView = inflater.inflate(R.layout._loading_layout_empty, this, false);
        errorView = inflater.inflate(R.layout._loading_layout_error, this, false);
        // The click goes through the field, so a listener set after inflation still takes effect;
        // with none set, the click does nothing.
        errorView.findViewById(R.id.retry_button).setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        show(loadingView);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            // For example, show(errorView) makes errorView visible and the other two states and
            // all content GONE. show(null) makes the content visible and all three states GONE.
            child.setVisibility(isState ? (child == state ? VISIBLE : GONE) : (state == null ? VISIBLE : GONE));
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Usable only after onFinishInflate, since errorView is null before it.
     */
    public void setErrorText(String text) {
        ((TextView) errorView.findViewById(R.id.error_text)).setText(text);
    }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }
}
