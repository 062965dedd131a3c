/*
 * Adapts an ImmutableLongArray.Builder to LongConsumer, so each long passed to accept is appended
 * to the builder; andThen uses the default composition from the j$ function library.
 */
package unnamed;

import com.google.common.primitives.ImmutableLongArray;

import j$.util.function.LongConsumer$_CC;

import java.util.function.LongConsumer;

public final class LongBuilderConsumer implements LongConsumer {
    public final ImmutableLongArray.Builder builder;

    public LongBuilderConsumer(ImmutableLongArray.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(long value) {
        builder.add(value);
    }

    @Override
    public LongConsumer andThen(LongConsumer after) {
        return LongConsumer$_CC.$default$andThen(this, after);
    }
}
