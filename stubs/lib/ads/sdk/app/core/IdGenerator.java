// Stand-in for the ad SDK's id source: random UUIDs.
package lib.ads.sdk.app.core;

import java.util.UUID;

public class IdGenerator {
    public static Provider provider = () -> UUID.randomUUID().toString();

    public interface Provider {
        String getId();
    }
}
