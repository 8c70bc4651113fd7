// Stand-in for Pangle's web bridge type.
package app.ads.sdk.main.core;

public interface AdBridge {
}
