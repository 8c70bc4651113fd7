// Stand-in for Pangle's reward verification callback.
package app.ads.sdk.main.core.reward;

import app.ads.sdk.main.core.response.RewardVerifyResponse;

public interface RewardVerifyCallback {
    void onError(int code, String message);

    void onVerified(RewardVerifyResponse response);
}
