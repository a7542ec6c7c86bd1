package app.net;

/** Success: (payload JSON, message). Error: (message, error data JSON, code); 10000 = no network. */
public interface RequestCallback {
    void GyonSuccess(String data, String msg);

    void GyonError(String msg, String data, int code);
}
