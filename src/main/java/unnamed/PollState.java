/*
 * Immutable value holding a timestamp, a flag and a count; the constructor takes them in the order
 * count, timestamp, flag.
 */
package unnamed;

public final class PollState {

    public final long timestamp;
    public final boolean flag;
    public final int count;

    public PollState(int i, long j, boolean z) {
        this.timestamp = j;
        this.flag = z;
        this.count = i;
    }
}
