// Stand-in for Glide's engine Resource: a held value with its class and size.
package engine;

public interface DataResource<T> {
    Class<T> getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
