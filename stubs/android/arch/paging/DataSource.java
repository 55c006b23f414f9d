// Stand-in for android.arch.paging (not served): a small working replacement, see README.
package android.arch.paging;

/**
 * Loads the pages of a PagedList; a Factory makes a new source for each list.
 */
public abstract class DataSource<Key, Value> {

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
