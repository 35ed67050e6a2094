/*
 * Wraps a non-null byte array as a Glide resource whose size is the array length and whose
 * recycling frees nothing.
 */
package buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] data;

  public ByteArrayResource(byte[] data) {
    // Null is rejected here so getSize can read the length without a check.
    Preconditions.checkNotNull(data);
    this.data = data;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public void recycle() {
    // Nothing to release.
  }
}
