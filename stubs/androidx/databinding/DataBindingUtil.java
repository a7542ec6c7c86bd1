// Stand-in for the androidx data binding runtime (androidx.databinding.DataBindingUtil): sets a
// layout as an activity's content and returns its binding from the app's mappers, which the app's
// androidx.databinding.DataBinderMapperImpl lists (the class the data binding toolchain generates).
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) sMapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
