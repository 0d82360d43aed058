// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here: only the members the app and its bindings use.
package androidx.databinding;

import java.io.Serializable;

/** A value holder that notifies its callbacks when set to a different object. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
