// Stand-in for Pangle's reward verification answer.
package app.ads.sdk.main.core.response;

public class RewardVerifyResponse {
    public boolean verified;
    public Result result = new Result();

    public static class Result {
        public int code;
        public String message;
    }
}
