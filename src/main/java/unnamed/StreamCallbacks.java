/*
 * Receiver for a stream reader's start, format, end-of-stream, position and sample events;
 * onFormat may reject data with StreamParseException.
 */
package unnamed;

public interface StreamCallbacks {

  void onStart();

  void onFormat(DataChunk data) throws StreamParseException;

  void onEndOfStream(boolean totalBytesWritten);

  void onPosition(int index, long sampleOffsetBytes);

  void onSample(OutputSink sink, IdGenerator idGenerator);
}
