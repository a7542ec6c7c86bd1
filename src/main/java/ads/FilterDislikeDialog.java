/*
 * A dislike dialog that lists an ad's filter words and reports which one the user taps. The
 * constructor flattens nested words into a single list, and the adapter draws each word as a
 * centered text row. A tap dismisses the dialog and then passes the chosen word to the registered
 * OnDislikeListener. The layout and the list view id come from this class's overrides of the SDK
 * base dialog.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.sysavia.gameapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的dislike弹窗，展示广告的过滤词
 */
public class FilterDislikeDialog extends TTDislikeDialogAbstract {


    /**
     * Never null after construction, because flattenWords returns an empty list for null input.
     */
    public final List<FilterWord> filterWords;

    public interface OnDislikeListener {
        void onWordSelected(FilterWord filterWord);
    }

    /**
     * Optional; when it is unset, a tap only dismisses the dialog.
     */
    public OnDislikeListener dislikeListener;

    public FilterDislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context, R.style.FloatingDialog);
        this.filterWords = flattenWords(filterWords);
    }

    public void setDislikeListener(OnDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the dialog is closed even if the listener throws.
                dismiss();
                if(dislikeListener!=null){
                    FilterWord filterWord = null;
                    // If the item lookup fails for any reason, the listener still runs, but it
                    // receives a null word.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    }catch (Throwable ignored){}
                    dislikeListener.onWordSelected(filterWord);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }




    /**
     * Words that have second-level options are replaced by those options, recursively, and the
     * parent word itself is dropped. For example, [A, B with options B1 and B2] becomes [A, B1,
     * B2]. Order is kept, and null input gives an empty list.
     */
    public final List<FilterWord> flattenWords(List<FilterWord> nested) {
        List<FilterWord> flat = new ArrayList<>();
        if(nested==null) return flat;
        for (FilterWord word : nested) {
            if (word.hasSecondOptions()) {
                flat.addAll(flattenWords(word.getOptions())); // 递归拍平
            } else {
                flat.add(word);
            }
        }
        return flat;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    public class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every row with 40 pixels of padding on each side;
            // convertView is not reused.
            FilterWord filterWord = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
