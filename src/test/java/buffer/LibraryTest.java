package buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import V.e_2;

import org.junit.Test;

public class LibraryTest {
    @Test
    public void byteArrayResourceGivesBackItsArrayAndRefusesNull() {
        byte[] data = new byte[7];
        ByteArrayResource resource = new ByteArrayResource(data);
        assertSame(data, resource.get());
        assertEquals(7, resource.b());
        try {
            new ByteArrayResource(null);
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void byteBufferRewindsOnEachGetAndFactoryWraps() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3, 4});
        ByteBufferResource.Factory factory = new ByteBufferResource.Factory();
        assertEquals(ByteBuffer.class, factory.a());
        e_2<ByteBuffer> rewinder = factory.a(buffer);
        buffer.position(3);
        assertSame(buffer, rewinder.a());
        assertEquals(0, buffer.position());
        buffer.get();
        assertEquals(0, rewinder.a().position());
        assertEquals(4, buffer.limit());
    }
}
