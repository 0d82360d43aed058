// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here: the callback bindingcollectionadapter registers with ViewDataBinding.addOnRebindCallback.
package androidx.databinding;

/** Told before and after a binding runs its pending bindings; onPreBind returning false halts the run. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
