/*
 * Fetches a template JSON from url and stores it in MemoryCache as a Details record, unless a
 * template cached under resName already has the given md5 in its source field. The response must
 * carry non-empty md5, version and data, which map to source, label and tag. pkgName goes into
 * type and url into target. A version LogConfig accepts also requests a forced package cache
 * update.
 */
package app.template.diff;

import android.text.TextUtils;

import app.model.Details;
import app.base.core.util.LogConfig;

import org.json.JSONObject;

public class ResourceSaveTask implements Runnable {

    public final TemplateDiffManager owner;
    public final String resName;
    public final String pkgName;
    public final String url;
    public final String md5;

    public ResourceSaveTask(TemplateDiffManager owner, String pkgName, String md5, String url, String resName) {
        this.owner = owner;
        this.pkgName = pkgName;
        this.md5 = md5;
        this.url = url;
        this.resName = resName;
    }

    @Override
    public void run() {
        Details template = owner.findTemplate(resName);
        // The md5 passed to the constructor is compared with source; a match means the cached
        // template is current and no request is made.
        if (template == null || !md5.equals(template.source)) {
            JSONObject json = TemplateDiffManager.requestJson(owner, url);
            if (json != null) {
                // This local md5 from the response shadows the field, so source receives the
                // server's value rather than the one passed in.
                String md5 = json.optString("md5");
                String version = json.optString("version");
                String content = json.optString("data");
                if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(content)) {
                    Details model = new Details();
                    model.name = resName;
                    model.type = pkgName;
                    model.source = md5;
                    model.target = url;
                    model.tag = content;
                    model.label = version;
                    // 版本校验通过时直接触发刷新
                    if (LogConfig.isVersionValid(version)) {
                        model.label = version;
                        // The forced refresh is requested before the new model is put into
                        // MemoryCache.
                        PackageCacheManager.getInstance().update(true);
                    }
                    MemoryCache.getInstance().put(model);
                }
            }
        }
    }
}
