// Stand-in for Pangle's ad request.
package vendor.ads.open.sdk;

public class AdRequest {
    public String codeId;
    public int count;
    public boolean supportDeepLink;
    public int width;
    public int height;
    public float expressWidth;
    public float expressHeight;
    public String extraData;
    public int orientation;
    public String keywords;
    public String customParams;
    public int flags;
    public int adType;

    /**
     * The builder is ignored here, so every field keeps its default, while the library's request
     * takes its values from the builder.
     */
    public AdRequest(Object builder) {
    }
}
