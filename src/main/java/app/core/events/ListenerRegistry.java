/*
 * Keeps a static list of TokenCallback listeners and passes a new token to each, in the order they
 * were added. getInstance returns the stored instance if one was assigned, else a new object;
 * since the list is static, every object shares it.
 */
package app.core.events;

import java.util.ArrayList;
import java.util.List;

// Holds registered listeners and notifies them
public class ListenerRegistry {
    public static ListenerRegistry instance;
    public static List<TokenCallback> listeners = new ArrayList<>();

    public static ListenerRegistry getInstance() {
        // Does not store the new object, so instance stays as it was.
        return instance != null ? instance : new ListenerRegistry();
    }

    public void notifyListeners(String newToken) {
        // Adding or removing listeners from inside onResult changes the ArrayList during iteration
        // and throws ConcurrentModificationException.
        for (TokenCallback listener : listeners) {
            listener.onResult(newToken);
        }
    }

    public void addListener(TokenCallback listener) {
        // The same listener can be added twice and will then be notified twice.
        listeners.add(listener);
    }

    public void removeListener(TokenCallback listener) {
        // Removes only the first matching entry, compared with equals.
        listeners.remove(listener);
    }
}
