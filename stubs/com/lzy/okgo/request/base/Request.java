// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): a request with a tag and string
// parameters; execute hands it to OkHttp and reports back through a Callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    /** Builds the OkHttp request for this URL, carrying the parameters. */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl url);

    /**
     * onStart runs on the calling thread, convertResponse on OkHttp's thread, and onSuccess (HTTP
     * 2xx) or onError (an exception or any other status), then onFinish, on the main thread.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request = generateRequest(targetUrl()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<T>error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (response.isSuccessful()) {
                        result = Response.success(callback.convertResponse(response), response.code());
                    } else {
                        result = Response.error(new IOException("HTTP " + response.code() + " " + response.message()), response.code());
                    }
                } catch (Throwable t) {
                    result = Response.error(t, response.code());
                } finally {
                    response.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    /**
     * The URL as given, or, when the system property app.backend.url names a server, that
     * server's scheme, host and port with this URL's path and query.
     */
    private HttpUrl targetUrl() {
        HttpUrl target = HttpUrl.get(url);
        String backend = System.getProperty("app.backend.url");
        if (backend == null) return target;
        HttpUrl server = HttpUrl.get(backend);
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) return;
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
