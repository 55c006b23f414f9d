// Stand-in for com.android.databinding:viewbinding (not served), whose one type ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
