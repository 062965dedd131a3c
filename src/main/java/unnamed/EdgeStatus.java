package unnamed;

/**
 * Indicates that an edge is present.
 */
public enum EdgeStatus {
    /**
     * Represents the existence of an edge.
     */
    EDGE_EXISTS
}
