package buffer;

import V.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements e_2<ByteBuffer> {
  private final ByteBuffer buffer;

  public ByteBufferResource(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Rewinds to position 0 on every call so each reader starts at the beginning. The limit is left
   * as it is.
   */
  @Override
  public ByteBuffer a() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void b() {
    // Nothing to release.
  }

  /**
   * Factory that wraps {@link ByteBuffer}s in a {@link ByteBufferResource}.
   */
  public static class Factory implements e_2.a_2<ByteBuffer> {

    @Override
    public e_2<ByteBuffer> a(ByteBuffer toWrap) {
      return new ByteBufferResource(toWrap);
    }

    @Override
    public Class<ByteBuffer> a() {
      return ByteBuffer.class;
    }
  }
}
