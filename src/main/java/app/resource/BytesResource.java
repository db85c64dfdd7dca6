/*
 * Wraps a byte array as a Glide resource. The constructor rejects null, get returns the same array
 * without copying, getSize reports the length in bytes, and recycle frees nothing.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BytesResource implements Resource<byte[]> {

    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
