// Stand-in for android.viewbinding.ViewBinding (the interface ViewDataBinding implements).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
