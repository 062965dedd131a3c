/*
 * Iterator over an ArrayMap that yields for each index the key (id 0), an entry bound to the map
 * and index (id 1), or the value (any other id), reading the map's backing arrays directly.
 */
package unnamed;

public final class IndexedAccessIterator extends IndexedIterator {

    public final int id;
    public final ArrayMap source;

    public IndexedAccessIterator(ArrayMap source, int val) {
        super(source);
        this.id = val;
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        switch (id) {
            case 0:
                return source.keyArray()[i];
            case 1:
                return new ArrayMapEntry(source, i);
            default:
                return source.valueArray()[i];
        }
    }
}
