package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.databinding.ActivityAboutBindingImpl;
import c.k.d_2;
import c.k.f_2;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends d_2 {
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  private static final int LAYOUT_ACTIVITYABOUT = 1;

  static {
    // SparseIntArray.get returns 0 for any id not put here, and both lookup methods treat 0 as
    // "not handled".
    layoutIdLookup.put(2131492895, LAYOUT_ACTIVITYABOUT);
  }

  @Override
  public List<d_2> a() {
    ArrayList<d_2> result = new ArrayList<d_2>(2);
    result.add(new c.k.k.a.a_2());
    result.add(new d.i.a.a_2());
    return result;
  }

  @Override
  public ViewDataBinding b(f_2 bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // An unregistered id skips the tag check and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only this exact tag builds a binding; any other non-null tag throws instead of
          // returning null.
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(f_2 bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Even for a registered id this returns null; it only throws when the first view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
