// Stand-in for Glide's engine Resource: a held value with its class and size.
package com.bumptech.glide.load.engine;

public interface Resource<T> {
    Class<T> getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
