// Stand-in for the QQ SDK error (com.tencent.tauth.UiError): the app reads only the message.
package com.tencent.tauth;

public class UiError {
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorMessage = errorMessage;
    }
}
