/*
 * Event bus built on LiveData: a synchronized map creates one Channel per key on first use and
 * keeps it for the life of the process. Channel counts each setValue. The non-sticky view wraps
 * every observer so it only forwards values whose count is higher than at subscription time.
 * Writes through either view go to the one channel.
 */
package com.solmerel.memories.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus on LiveData, one channel per key.
 * {@link #with} gives a view that delivers only values set after the observer subscribed;
 * {@link #withSticky} gives the channel itself, which also delivers the last value set before.
 * Both views of a key share the same channel, so a value set on either reaches both kinds of observer.
 */
public class LiveDatabus {

    private static final LiveDatabus INSTANCE = new LiveDatabus();

    private final Map<String, Channel<Object>> channels = new HashMap<>();

    private LiveDatabus() {
    }

    public static LiveDatabus getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two first calls for a key cannot create two channels; entries are never
     * removed, so a key keeps one channel.
     */
    private synchronized Channel<Object> channel(String key) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // type only fixes the generic type and is not checked. Every call builds a new NonSticky,
        // so removeObserver must go to the instance that subscribed.
        return new NonSticky<>((Channel<T>) (Channel<?>) channel(key));
    }

    public MutableLiveData<Object> withSticky(String key) {
        return withSticky(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> withSticky(String key, Class<T> type) {
        return (MutableLiveData<T>) (MutableLiveData<?>) channel(key);
    }

    /** The stored channel; counts every value set on it. */
    static class Channel<T> extends MutableLiveData<T> {
        int version;

        @Override
        public void setValue(T value) {
            // postValue ends in setValue on the main thread, so posted values are counted too.
            version++;
            super.setValue(value);
        }
    }

    /** A view on a channel whose observers skip the value present when they subscribed. */
    static class NonSticky<T> extends MutableLiveData<T> {
        private final Channel<T> channel;
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        NonSticky(Channel<T> channel) {
            this.channel = channel;
        }

        private Observer<T> wrap(Observer<? super T> observer) {
            // Example: a channel at version 3 holds a value. The initial delivery of that value
            // tests 3 > 3, which is false, so it is dropped; the next setValue makes the version 4
            // and passes.
            final int since = channel.version;
            Observer<T> wrapper = value -> {
                if (channel.version > since) {
                    observer.onChanged(value);
                }
            };
            // Keyed by the caller's observer so removeObserver can find the wrapper that the
            // channel actually holds.
            wrappers.put(observer, wrapper);
            return wrapper;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            channel.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            channel.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            // An observer never wrapped by this instance is passed to the channel as is.
            channel.removeObserver(wrapper != null ? wrapper : observer);
        }

        @Override
        public void setValue(T value) {
            channel.setValue(value);
        }

        @Override
        public void postValue(T value) {
            channel.postValue(value);
        }

        @Override
        public T getValue() {
            // Returns the channel's current value even though observers of this view skipped it.
            return channel.getValue();
        }
    }
}
