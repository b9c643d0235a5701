package app.callback;

import nullness.NotNullable;

/**
 * A Source pushes each result to subscribed listeners, wrapped in a Holder.
 */
public interface Source<T> {
    public interface Listener<T> {
        @annotations.CallbackApi
        void onResult(Holder<T> holder);
    }

    /**
     * The listener must be non-null; results reach it through onResult.
     */
    void subscribe(@NotNullable Listener<T> listener);
}
