// Stand-in for the Agora RTM SDK (not served): in-process clients, see README.
package io.agora.rtm;

public class ErrorInfo {
    private final int code;
    private final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getErrorDescription() { return description; }
}
