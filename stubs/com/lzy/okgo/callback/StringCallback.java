// Stand-in for OkGo 3.x (com.lzy.okgo.callback.StringCallback): a callback whose body is the
// response body as a string.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
