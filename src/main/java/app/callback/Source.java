/*
 * Callers register a non-null Listener through subscribe, and its onResult receives the value
 * wrapped in a Holder.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface Source<T> {
    public interface Listener<T> {
        @com.google.firebase.annotations.DeferredApi
        void onResult(Holder<T> holder);
    }

    void subscribe(@NonNull Listener<T> listener);
}
