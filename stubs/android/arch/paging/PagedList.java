// Stand-in for android.arch.paging (not served): a small working replacement, see README.
package android.arch.paging;

import java.util.AbstractList;
import java.util.List;

/**
 * The loaded items of a source.
 */
public class PagedList<T> extends AbstractList<T> {
    private final List<T> items;

    PagedList(List<T> items) {
        this.items = items;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
