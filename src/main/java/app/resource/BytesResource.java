package app.resource;

import engine.DataResource;

import util.Checks;

/**
 * Wraps a non-null array without copying. The size is its length, e.g. 1024 for a 1024-byte array.
 */
public final class BytesResource implements DataResource<byte[]> {

    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        Checks.checkNotNull(bytes);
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

    /**
     * Nothing is held beyond the array.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
