// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not
// served here: only the members ObservableArrayList and bindingcollectionadapter's lists call.
package androidx.databinding;

import androidx.annotation.NonNull;

/** Tells ObservableList.OnListChangedCallbacks about a change; the range goes as {start, to, count}. */
public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {
    private static final int ALL = 0;
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback,
            ObservableList, int[]> NOTIFIER_CALLBACK = new CallbackRegistry.NotifierCallback<
            ObservableList.OnListChangedCallback, ObservableList, int[]>() {
        @Override
        @SuppressWarnings("unchecked")
        public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender,
                int notificationType, int[] changes) {
            switch (notificationType) {
                case CHANGED:
                    callback.onItemRangeChanged(sender, changes[0], changes[2]);
                    break;
                case INSERTED:
                    callback.onItemRangeInserted(sender, changes[0], changes[2]);
                    break;
                case MOVED:
                    callback.onItemRangeMoved(sender, changes[0], changes[1], changes[2]);
                    break;
                case REMOVED:
                    callback.onItemRangeRemoved(sender, changes[0], changes[2]);
                    break;
                default:
                    callback.onChanged(sender);
                    break;
            }
        }
    };

    public ListChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    public void notifyChanged(@NonNull ObservableList list) {
        notifyCallbacks(list, ALL, null);
    }

    public void notifyChanged(@NonNull ObservableList list, int start, int count) {
        notifyCallbacks(list, CHANGED, new int[] {start, 0, count});
    }

    public void notifyInserted(@NonNull ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[] {start, 0, count});
    }

    public void notifyMoved(@NonNull ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[] {from, to, count});
    }

    public void notifyRemoved(@NonNull ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[] {start, 0, count});
    }
}
