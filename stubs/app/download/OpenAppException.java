// Stand-in for the ad SDK's open-app outcome, thrown by the open helpers.
package app.download;

public class OpenAppException extends RuntimeException {
    public final int code;

    public OpenAppException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return "";
    }

    public String getReason() {
        return "";
    }
}
