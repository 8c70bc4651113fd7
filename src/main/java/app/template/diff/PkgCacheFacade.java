/*
 * Static entry points forwarding to the singleton TemplateDiffManager and PackageCacheManager.
 * init only calls both getInstance methods. Most other methods pass their argument straight
 * through. findTemplate first turns a download info into a hashed placement key. getCreateTableSql
 * builds the statement for the template_diff table.
 */
package app.template.diff;

import app.applist.ResourceSpec;
import app.model.DownloadInfo;
import app.model.Details;
import lib.ads.sdk.app.util.SdkUtils;

import java.util.Set;
import java.util.concurrent.Executors;

/**
 * 模板Input Facade层 转发外界引用
 */
public class PkgCacheFacade {

    static {
        Executors.newCachedThreadPool();
    }

    public static void init() {
        PackageCacheManager.getInstance();
        TemplateDiffManager.getInstance();
    }

    public static void updateRefreshInterval() {
        TemplateDiffManager.getInstance().updateRefreshInterval();
    }

    /**
     * id is declared UNIQUE, so SQLite rejects a second row with the same id, while _id is the
     * autoincrement primary key.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + "template_diff" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "rit" + " TEXT ,"
                + "id" + " TEXT UNIQUE,"
                + "md5" + " TEXT ,"
                + "url" + " TEXT , "
                + "data" + " TEXT , "
                + "version" + " TEXT"
                + ")";
    }

    /**
     * Returns null when the download info or its record item is missing; otherwise looks the
     * template up by the placement key it was saved under.
     */
    public static Details findTemplate(DownloadInfo ad) {
        if (ad != null && ad.recordItem != null) {
            // The key is the decimal string of SdkUtils.hash of the placement id; recordItem only
            // gates the lookup and takes no part in the key.
            String adid = String.valueOf(SdkUtils.hash(ad.placementId));
            return TemplateDiffManager.getInstance().findTemplate(adid);
        }
        return null;
    }

    public static void submitAdTemplate(DownloadInfo ad) {
        TemplateDiffManager.getInstance().submitAdTemplate(ad);
    }

    public static void downloadTemplate(ResourceSpec spec) {
        TemplateDiffManager.getInstance().downloadTemplate(spec, "");
    }

    public static void removeTemplates(Set<String> adIdSet) {
        TemplateDiffManager.getInstance().removeTemplates(adIdSet);
    }
}
