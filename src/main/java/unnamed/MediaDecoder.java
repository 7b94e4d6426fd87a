/*
 * Decoder with two fixed behaviours chosen by the constructor used. In mode 0, with one input and
 * one output buffer, decode hands the input's backing array to CoroutineErrors.wrap and stores the
 * result in a ByteOutputBuffer. In mode 1, with two of each and input buffers pre-grown to 1024
 * bytes, decode runs the input bytes through a NativeDecoder and records the sample timing. In
 * both modes the buffer factories, error factory and decode switch on mode, and failures are
 * returned as exception objects rather than thrown.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class MediaDecoder extends SimpleDecoderBase implements DecoderApi {
    /**
     * 0 for the CoroutineErrors path and 1 for the NativeDecoder path; it never changes after
     * construction.
     */
    public final int mode;
    /**
     * Holds a CoroutineErrors in mode 0 and a NativeDecoder in mode 1; decode casts it according
     * to mode.
     */
    public final Object decoderConfig;

    public MediaDecoder(CoroutineErrors coroutineErrors) {
        super(new InputBuffer[1], new ByteOutputBuffer[1]);
        mode = 0;
        this.decoderConfig = coroutineErrors;
    }

    public MediaDecoder(String name, NativeDecoder nativeDecoder) {
        super(new SampleInputBuffer[2], new SampleOutput[2]);
        mode = 1;
        int i = 0;
        // Requires every input buffer to still be in the available pool, because each one is grown
        // to 1024 bytes in the loop below.
        Assertions.checkArgument(this.availableInputBufferCount == this.availableInputBuffers.length);
        InputBuffer[] buffers = this.availableInputBuffers;
        int length = buffers.length;
        while (i < length) {
            buffers[i].ensureCapacity(1024);
            i++;
        }
        this.decoderConfig = nativeDecoder;
    }

    @Override
    public final InputBuffer createInputBuffer() {
        switch (mode) {
            case 0:
                return new InputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL, 0);
            default:
                return new SampleInputBuffer();
        }
    }

    @Override
    public final s60 createOutputBuffer() {
        switch (mode) {
            case 0:
                return new ByteOutputBuffer(this);
            default:
                return new SampleOutputBuffer(this);
        }
    }

    @Override
    public final p60 createUnexpectedError(Throwable error) {
        switch (mode) {
            case 0:
                return new ByteDecoderException("Unexpected decode error", error);
            default:
                return new SampleDecoderException("Unexpected decode error", error);
        }
    }

    /**
     * Returns null on success or the exception to report; the reset flag is acted on only in mode
     * 1.
     */
    @Override
    public final p60 decode(InputBuffer inputBuffer, s60 outputBuffer, boolean reset) {
        int mode = this.mode;
        Object config = this.decoderConfig;
        boolean zeroOffset = false;
        switch (mode) {
            case 0: {
                ByteOutputBuffer out = (ByteOutputBuffer) outputBuffer;
                try {
                    ByteBuffer data = inputBuffer.data;
                    data.getClass();
                    // Only array-backed buffers whose array starts at offset 0 are accepted;
                    // Assertions throw otherwise.
                    Assertions.checkArgument(data.hasArray());
                    if (data.arrayOffset() == 0) {
                        zeroOffset = true;
                    }
                    Assertions.checkState(zeroOffset);
                    CoroutineErrors coroutineErrors = (CoroutineErrors) config;
                    byte[] array = data.array();
                    int remaining = data.remaining();
                    coroutineErrors.getClass();
                    // Passes the whole backing array together with the count of remaining bytes; a
                    // buffer with 100 bytes remaining gives wrap(100, array).
                    out.buffer = CoroutineErrors.wrap(remaining, array);
                    out.timeUs = inputBuffer.timeUs;
                    return null;
                } catch (ByteDecoderException e) {
                    return e;
                }
            }
            default: {
                SampleInputBuffer input = (SampleInputBuffer) inputBuffer;
                SampleOutput out = (SampleOutput) outputBuffer;
                try {
                    if (false) {
                        throw (SampleDecoderException) null;
                    }
                    ByteBuffer data = input.data;
                    data.getClass();
                    // Bytes from index 0 up to limit are decoded; the buffer's position is not
                    // consulted.
                    byte[] array = data.array();
                    int limit = data.limit();
                    NativeDecoder nativeDecoder = (NativeDecoder) config;
                    // The native decoder is reset before this sample only when the caller asks for
                    // it.
                    if (reset) {
                        nativeDecoder.reset();
                    }
                    DecodeResult decodeResult = nativeDecoder.decodeSamples(array, 0, limit);
                    long timeUs = input.timeUs;
                    long endTimeUs = input.endTimeUs;
                    out.timeUs = timeUs;
                    out.decodeResult = decodeResult;
                    // Long.MAX_VALUE marks an unknown end, and the output then ends at its start
                    // time: timeUs 2000000 with no end gives outputEndTimeUs 2000000.
                    out.outputEndTimeUs = endTimeUs != Long.MAX_VALUE ? endTimeUs : timeUs;
                    out.decodeOnly = false;
                    return null;
                } catch (SampleDecoderException e) {
                    return e;
                }
            }
        }
    }

    /**
     * Does nothing in either mode.
     */
    @Override
    public void seek(long positionUs) {
    }
}
