/*
 * Wraps a single 64-bit value as a HashCode, with byte views in little-endian order.
 */
package unnamed;

import com.google.common.hash.HashCode;

import java.io.Serializable;

public final class LongHashCode extends HashCode implements Serializable {
    private static final long serialVersionUID = 0;
    public final long value;

    public LongHashCode(long value) {
        super(0);
        this.value = value;
    }

    @Override
    public final byte[] asBytes() {
        // Lowest byte first: value 0x0102 gives bytes 02, 01, then six zeros.
        return new byte[]{(byte) ((int) this.value), (byte) ((int) (this.value >> 8)), (byte) ((int) (this.value >> 16)), (byte) ((int) (this.value >> 24)), (byte) ((int) (this.value >> 32)), (byte) ((int) (this.value >> 40)), (byte) ((int) (this.value >> 48)), (byte) ((int) (this.value >> 56))};
    }

    @Override
    public final int asInt() {
        // Keeps only the low 32 bits, so 0x100000001 becomes 1.
        return (int) this.value;
    }

    @Override
    public final long asLong() {
        return this.value;
    }

    @Override
    public final boolean b(HashCode hashCode) {
        // Equal only when the other hash's asLong equals this value.
        return this.value == hashCode.asLong();
    }

    @Override
    public final int bits() {
        return 64;
    }

    @Override
    public final void d(int offset, int length, byte[] dest) {
        // Writes the length lowest-order bytes starting at dest[offset]; length 2 copies the same
        // two low bytes asBytes would start with.
        for (int index = 0; index < length; index++) {
            dest[offset + index] = (byte) ((int) (this.value >> (index * 8)));
        }
    }

    @Override
    public final long padToLong() {
        return this.value;
    }
}
