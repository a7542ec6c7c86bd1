package app.core.events;

/** A listener of ListenerRegistry: gets each message sent through it (a WeChat code or an event name). */
public interface TokenCallback {
    void onResult(String token);
}
