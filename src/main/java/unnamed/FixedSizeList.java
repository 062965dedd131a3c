/*
 * Abstract random-access list base that passes false to BaseList's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FixedSizeList extends BaseList implements RandomAccess {
    protected FixedSizeList() {
        super(false);
    }
}
