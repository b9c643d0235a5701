/*
 * Generic interface with one method: get hands back a value of type T.
 */
package app.callback;

public interface Holder<T> {
    T get();
}
