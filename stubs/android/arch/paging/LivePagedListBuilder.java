// Stand-in for android.arch.paging (not served): a small working replacement, see README.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

import java.util.List;

/**
 * Builds a LiveData that, once observed, loads the first page of a new source on the IO thread and
 * then holds the list.
 */
public class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> factory;
    private final int pageSize;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> factory, int pageSize) {
        this.factory = factory;
        this.pageSize = pageSize;
    }

    public LiveData<PagedList<Value>> build() {
        return new LiveData<PagedList<Value>>() {
            private boolean started;

            @Override
            protected void onActive() {
                if (started) {
                    return;
                }
                started = true;
                final PageKeyedDataSource<Key, Value> source = (PageKeyedDataSource<Key, Value>) factory.create();
                ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<Key>(pageSize), new PageKeyedDataSource.LoadInitialCallback<Key, Value>() {
                            @Override
                            public void onResult(List<Value> data, int position, int totalCount, Key previousPageKey, Key nextPageKey) {
                                postValue(new PagedList<>(data));
                            }
                        });
                    }
                });
            }
        };
    }
}
