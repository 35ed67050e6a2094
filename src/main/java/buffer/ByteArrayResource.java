package buffer;

import X.H_2;

import ra.l_2;

public class ByteArrayResource implements H_2<byte[]> {
  private final byte[] data;

  public ByteArrayResource(byte[] data) {
    l_2.a(data);
    this.data = data;
  }

  @Override
  public Class<byte[]> c() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int b() {
    // The size is the array length in bytes. get returns the same array, not a copy.
    return data.length;
  }

  @Override
  public void a() {
    // Nothing to release.
  }
}
