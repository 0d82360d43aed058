/*
 * Provides canned data as RxJava Observables behind a lazily created singleton. getInstance builds
 * the one instance with double-checked locking on the class, and clearInstance drops it so the
 * next call builds a fresh one. loadDemoItems emits a DemoBean holding ten identical items after
 * two seconds. loadDelayedPlaceholder emits a single plain Object after one second.
 */
package com.solmerel.memories.data;

import com.solmerel.memories.bean.DemoBean;
import com.solmerel.memories.api.MemoriesApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DemoRepository {
    private MemoriesApiService repository;
    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the
     * synchronized block.
     */
    private static volatile DemoRepository instance;

    private DemoRepository(MemoriesApiService repository) {
        this.repository = repository;
    }

    public static void clearInstance() {
        instance = null;
    }

    public static DemoRepository getInstance(MemoriesApiService repository) {
        // The argument is used only when no instance exists; later calls return the existing one
        // and ignore their argument.
        if (instance == null) {
            synchronized (DemoRepository.class) {
                if (instance == null) {
                    instance = new DemoRepository(repository);
                }
            }
        }
        return instance;
    }

    public Observable<DemoBean> loadDemoItems() {
        return Observable.create(new ObservableOnSubscribe<DemoBean>() {
            @Override
            public void subscribe(ObservableEmitter<DemoBean> emitter) throws Exception {
                DemoBean demoBean = new DemoBean();
                List<DemoBean.ItemsEntity> data = new ArrayList<>();
                // Each of the ten items gets id -1 and the same fixed name, and the bean is
                // emitted once per subscriber.
                for (int i = 0; i < 10; i++) {
                    DemoBean.ItemsEntity itemsEntity = new DemoBean.ItemsEntity();
                    itemsEntity.setId(-1);
                    itemsEntity.setName("模拟条目");
                    data.add(itemsEntity);
                }
                demoBean.setItems(data);
                emitter.onNext(demoBean);
            }
        }).delay(2, TimeUnit.SECONDS);
    }

    public Observable<Object> loadDelayedPlaceholder() {
        return Observable.just(new Object()).delay(1, TimeUnit.SECONDS);
    }
}
