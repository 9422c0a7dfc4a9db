// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: the one method the bindings implement.
package androidx.viewbinding;

public interface ViewBinding {
  android.view.View getRoot();
}
