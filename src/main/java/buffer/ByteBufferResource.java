/*
 * Rewinds a wrapped ByteBuffer to position 0 each time Glide asks for it, so every reader starts
 * at the first byte; the nested Factory wraps each buffer it is given in a new rewinder.
 */
package buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder<ByteBuffer> {
  private final ByteBuffer buffer;

  public ByteBufferResource(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Only the position moves; the limit and the contents are left as they are.
   */
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Nothing to release.
  }

  /**
   * Factory that wraps {@link ByteBuffer}s in a {@link ByteBufferResource}.
   */
  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer toWrap) {
      return new ByteBufferResource(toWrap);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
