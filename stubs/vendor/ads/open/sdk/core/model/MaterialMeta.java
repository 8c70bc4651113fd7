// Stand-in for Pangle's ad material.
package vendor.ads.open.sdk.core.model;

import java.util.List;

import vendor.ads.open.sdk.DislikeOption;

public class MaterialMeta {
    public String source;
    public ImageModel icon;
    public int interactionType;
    public List<DislikeOption> dislikeOptions;
}
