// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
