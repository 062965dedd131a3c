/*
 * Reads and writes primitive values at raw object offsets via Unsafe, building float, double and
 * boolean access on narrower or integer primitives. Floats and doubles travel as IEEE 754 bit
 * patterns through putInt/getInt and putLong/getLong. Booleans are stored as the bytes 1 and 0,
 * and byte access picks a big-endian or little-endian helper according to
 * UnsafeFieldAccessor.IS_BIG_ENDIAN.
 */
package unnamed;

import sun.misc.Unsafe;

public final class PlatformUnsafeAccessor extends UnsafeAccessorBase {
    public final int mode;

    public PlatformUnsafeAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        switch (mode) {
            default:
                // doubleToLongBits folds every NaN into one canonical pattern, so a NaN payload is
                // not kept; 1.0 is stored as 0x3FF0000000000000.
                putLong(obj, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        switch (mode) {
            default:
                // floatToIntBits likewise canonicalises NaN; 1.0f is stored as 0x3F800000.
                putInt(obj, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        switch (mode) {
            default:
                if (UnsafeFieldAccessor.IS_BIG_ENDIAN) {
                    UnsafeFieldAccessor.putByteBigEndian(obj, offset, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeFieldAccessor.putByteLittleEndian(obj, offset, value ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        switch (mode) {
            default:
                if (UnsafeFieldAccessor.IS_BIG_ENDIAN) {
                    UnsafeFieldAccessor.putByteBigEndian(obj, offset, value);
                    return;
                } else {
                    UnsafeFieldAccessor.putByteLittleEndian(obj, offset, value);
                    return;
                }
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        switch (mode) {
            default:
                if (UnsafeFieldAccessor.IS_BIG_ENDIAN) {
                    // Any non-zero byte reads as true, so a stored 2 also gives true; only 0 gives
                    // false.
                    if (UnsafeFieldAccessor.getByteBigEndian(obj, offset) != 0) {
                        return true;
                    }
                    return false;
                } else if (UnsafeFieldAccessor.getByteLittleEndian(obj, offset) != 0) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        switch (mode) {
            default:
                // The int is reinterpreted as float bits, not converted numerically, which makes
                // this the inverse of putFloat.
                return Float.intBitsToFloat(getInt(obj, offset));
        }
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        switch (mode) {
            default:
                return Double.longBitsToDouble(getLong(obj, offset));
        }
    }

    @Override
    public final byte getByte(Object obj, long offset) {
        switch (mode) {
            default:
                if (UnsafeFieldAccessor.IS_BIG_ENDIAN) {
                    return UnsafeFieldAccessor.getByteBigEndian(obj, offset);
                }
                return UnsafeFieldAccessor.getByteLittleEndian(obj, offset);
        }
    }
}
