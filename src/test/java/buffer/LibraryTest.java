/*
 * Checks ByteArrayResource returns the same array, reports its length as its size and throws on
 * null. Checks ByteBufferResource.Factory reports ByteBuffer as its data class and builds a
 * rewinder that resets the buffer position to zero on every call, leaving the limit alone.
 */
package buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

import org.junit.Test;

public class LibraryTest {
    @Test
    public void byteArrayResourceGivesBackItsArrayAndRefusesNull() {
        byte[] data = new byte[7];
        ByteArrayResource resource = new ByteArrayResource(data);
        assertSame(data, resource.get());
        assertEquals(7, resource.getSize());
        try {
            new ByteArrayResource(null);
            // Reached only if the constructor accepts null. The AssertionError is not caught by
            // the NullPointerException handler, so the test fails.
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void byteBufferRewindsOnEachGetAndFactoryWraps() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3, 4});
        ByteBufferResource.Factory factory = new ByteBufferResource.Factory();
        assertEquals(ByteBuffer.class, factory.getDataClass());
        DataRewinder<ByteBuffer> rewinder = factory.build(buffer);
        // Moving the position after build shows that the rewind happens at call time.
        buffer.position(3);
        assertSame(buffer, rewinder.rewindAndGet());
        assertEquals(0, buffer.position());
        buffer.get();
        assertEquals(0, rewinder.rewindAndGet().position());
        assertEquals(4, buffer.limit());
    }
}
