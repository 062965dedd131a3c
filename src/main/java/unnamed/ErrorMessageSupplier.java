/*
 * Supplies a message about a graph node or edge that is no longer in the graph; the string is
 * formatted only when get is called.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class ErrorMessageSupplier implements Supplier {

    public final int kind;
    public final Object value;

    public ErrorMessageSupplier(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 give the same node message with value put in place of %s; any other kind
        // names an edge, e.g. kind 2 with value "a" gives "Edge a that was used…".
        switch (this.kind) {
            case 0:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.value);
            case 1:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.value);
            default:
                return String.format("Edge %s that was used to generate this set is no longer in the graph.", this.value);
        }
    }
}
