/*
 * Maps a layout id to the data binding class for that layout, and only activity_about is
 * registered. getDataBinder first turns the layout id into a local constant, requires the view's
 * tag, and builds ActivityAboutBindingImpl only for the tag "layout/activity_about_0". Unknown
 * layouts give null, and the multi-view variant checks the tag but always returns null.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.databinding.ActivityAboutBindingImpl;
import com.sysavia.gameapp.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for missing keys, so the local layout constants start at 1 and 0
   * means not handled here.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  private static final int LAYOUT_ACTIVITYABOUT = 1;

  static {
    layoutIdLookup.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are added, so this returns an empty list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For example, a layout id not put in the static block reads back as 0, fails this test and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          // A known layout whose tag doesn't match is treated as an error rather than returning
          // null.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
