// Stand-in for the ad SDK's template manifest source (the ad server's settings): no manifest.
package app.ads.sdk.core.main;

import app.model.Manifest;

public class PackageProvider {
    public Manifest getManifest() {
        return null;
    }
}
