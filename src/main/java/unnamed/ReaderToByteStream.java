/*
 * Adapts a Reader to an InputStream by encoding characters on demand with a CharsetEncoder that
 * replaces malformed and unmappable input instead of failing. Characters read from the Reader
 * collect in charBuffer, the encoder turns them into bytes in byteBuffer, and read copies those
 * bytes into the caller's array. bytesPending, readerExhausted and flushed track this pipeline.
 * Once the Reader returns -1, the encoder is flushed, and the stream ends after the flushed bytes
 * are drained. Either buffer doubles in size when it cannot make progress, and close only closes
 * the Reader.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

public final class ReaderToByteStream extends InputStream {
    /**
     * Reused by the one-byte read so it does not allocate an array on each call.
     */
    public final byte[] singleByteBuffer;
    public final Reader reader;
    public final CharsetEncoder encoder;
    /**
     * Kept in read mode: chars from position to limit wait to be encoded, and free space lies
     * between limit and capacity.
     */
    public CharBuffer charBuffer;
    /**
     * In write mode while the encoder fills it, and flipped to read mode while bytesPending is
     * true.
     */
    public ByteBuffer byteBuffer;
    /**
     * Set when byteBuffer has been flipped and its bytes should be copied out before any further
     * encoding.
     */
    public boolean bytesPending;
    /**
     * Set once the Reader returns -1; the encoder is then told that input has ended, and flushing
     * follows.
     */
    public boolean readerExhausted;
    /**
     * Set once flush reports underflow; after that the encoder is never called again.
     */
    public boolean flushed;

    public ReaderToByteStream(Reader reader, Charset charset) {
        singleByteBuffer = new byte[1];
        CharsetEncoder charsetEncoder = charset.newEncoder();
        CodingErrorAction codingErrorAction = CodingErrorAction.REPLACE;
        CharsetEncoder replacingEncoder = charsetEncoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction);
        this.reader = (Reader) Preconditions.checkNotNull(reader);
        this.encoder = (CharsetEncoder) Preconditions.checkNotNull(replacingEncoder);
        // The condition is the literal true, so this check never throws.
        Preconditions.checkArgument(true, "bufferSize must be positive: %s", 8192);
        replacingEncoder.reset();
        this.charBuffer = CharBuffer.allocate(8192);
        // Flipping the fresh buffer makes it empty in read mode (position 0, limit 0), so the
        // first encode underflows and triggers the first Reader read.
        this.charBuffer.flip();
        this.byteBuffer = ByteBuffer.allocate(8192);
    }

    // Flips the byte buffer for draining, or doubles it when an overflow left nothing to drain
    public void prepareByteBuffer(boolean overflow) {
        this.byteBuffer.flip();
        // An overflow that left no bytes to drain means the output does not fit at all, so
        // capacity doubles, for example from 8192 to 16384, and encoding is retried. Otherwise the
        // flipped bytes are marked for draining.
        if (overflow && this.byteBuffer.remaining() == 0) {
            this.byteBuffer = ByteBuffer.allocate(this.byteBuffer.capacity() * 2);
        } else {
            this.bytesPending = true;
        }
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }

    @Override
    public int read() throws IOException {
        byte[] buffer = this.singleByteBuffer;
        // Masking with 0xFF turns a signed byte such as -1 into 255, so only end of stream returns
        // -1.
        return this.read(buffer) == 1 ? buffer[0] & 0xFF : -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Throws IndexOutOfBoundsException unless 0 <= offset <= offset + length <= buffer.length,
        // which also rejects a negative length.
        Preconditions.checkPositionIndexes(offset, offset + length, buffer.length);
        if (length == 0) {
            return 0;
        }
        // Starts in flush mode only if the Reader was already exhausted on an earlier call.
        boolean flushing = this.readerExhausted;
        int totalRead = 0;
        while (true) {
            CoderResult coderResult;
            if (this.bytesPending) {
                // Copies as many pending bytes as fit. For example, with length 10 and 4 bytes
                // pending, totalRead becomes 4 and the buffer is cleared for more output. The loop
                // stops once the request is full or the encoder has been flushed.
                int count = Math.min(length - totalRead, this.byteBuffer.remaining());
                this.byteBuffer.get(buffer, offset + totalRead, count);
                if ((totalRead += count) == length || this.flushed) break;
                this.bytesPending = false;
                this.byteBuffer.clear();
            }
            while (true) {
                // After the flush, a synthetic underflow keeps the loop from calling the encoder
                // again.
                if (this.flushed) {
                    coderResult = CoderResult.UNDERFLOW;
                } else {
                    CharsetEncoder charsetEncoder = this.encoder;
                    // The endOfInput argument is readerExhausted, so the encoder holds back
                    // trailing partial input only while more characters may still come.
                    coderResult = flushing ? charsetEncoder.flush(this.byteBuffer) : charsetEncoder.encode(this.charBuffer, this.byteBuffer, this.readerExhausted);
                }
                if (coderResult.isOverflow()) {
                    this.prepareByteBuffer(true);
                    break;
                }
                if (coderResult.isUnderflow()) {
                    // Underflow from flush means all output has been produced; the bytes are
                    // flipped for draining and flushed stays set, so the next pass ends the
                    // stream.
                    if (flushing) {
                        this.flushed = true;
                        this.prepareByteBuffer(false);
                        break;
                    }
                    // The encoder has used up every char after the Reader ended, so the next pass
                    // flushes.
                    if (this.readerExhausted) {
                        flushing = true;
                        continue;
                    }
                    // No room after limit. If chars were already consumed, compact moves the rest
                    // to the front and flip restores read mode. If position is 0 the buffer is
                    // full of unread chars, so it is copied into an array twice as large, for
                    // example 8192 to 16384, keeping position and limit.
                    if (this.charBuffer.capacity() - this.charBuffer.limit() == 0) {
                        if (this.charBuffer.position() > 0) {
                            this.charBuffer.compact().flip();
                        } else {
                            CharBuffer charBuffer = this.charBuffer;
                            CharBuffer grownBuffer = CharBuffer.wrap(Arrays.copyOf(charBuffer.array(), charBuffer.capacity() * 2));
                            grownBuffer.position(charBuffer.position());
                            grownBuffer.limit(charBuffer.limit());
                            this.charBuffer = grownBuffer;
                        }
                    }
                    int limit = this.charBuffer.limit();
                    char[] chars = this.charBuffer.array();
                    CharBuffer charBuffer = this.charBuffer;
                    int free = charBuffer.capacity() - charBuffer.limit();
                    // Reads straight into the backing array after limit; both allocate and wrap
                    // create array-backed buffers, so array() is available.
                    int charsRead = this.reader.read(chars, limit, free);
                    if (charsRead == -1) {
                        this.readerExhausted = true;
                        continue;
                    }
                    this.charBuffer.limit(limit + charsRead);
                    continue;
                }
                // Overflow and underflow were handled above, so only malformed or unmappable
                // results remain. throwException raises a CharacterCodingException, so the return
                // is not reached.
                if (!coderResult.isError()) continue;
                coderResult.throwException();
                return 0;
            }
        }
        // The loop exits only when the request is full or the encoder has flushed, so 0 bytes
        // copied here means end of stream and gives -1.
        return totalRead > 0 ? totalRead : -1;
    }
}
