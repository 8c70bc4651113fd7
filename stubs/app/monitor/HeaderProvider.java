// Stand-in for the ad SDK's report header source: an empty header.
package app.monitor;

import java.util.HashMap;
import java.util.Map;

public class HeaderProvider {
    public Map<String, Object> getHeader() {
        return new HashMap<>();
    }
}
