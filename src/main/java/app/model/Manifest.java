/*
 * Parses a JSON manifest into name, version, main and a list of resources, each with url, md5 and
 * level. fromJson rejects the whole manifest when any of these is missing or malformed. So a
 * non-null result always carries all three top-level strings and a non-null resource list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Manifest {
    public String version;
    public String main;
    public String name;
    public List<ManifestResource> resources;

    /**
     * On the first call with resources null, creates and stores an empty list, so callers can add
     * to the returned list.
     */
    public List<ManifestResource> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public boolean isValid() {
        return main != null && version != null && name != null;
    }

    /**
     * Returns null for null input, when name, version or main is absent, or on any other parse
     * error.
     */
    public static Manifest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Manifest manifest = null;
        try {
            manifest = new Manifest();
            manifest.name = json.getString("name");
            manifest.version = json.getString("version");
            manifest.main = json.getString("main");

            // getJSONArray throws when "resources" is missing, so such a manifest is dropped too.
            JSONArray resourceArray = json.getJSONArray("resources");
            // An empty array yields an empty list rather than null.
            List<ManifestResource> resources = new ArrayList<>();
            int size;
            if (resourceArray != null && (size = resourceArray.length()) > 0) {
                for (int i = 0; i < size; i++) {
                    // One entry lacking url, md5 or an integer level throws here and discards the
                    // whole manifest.
                    JSONObject object = resourceArray.getJSONObject(i);
                    ManifestResource resource = new ManifestResource();
                    resource.url = object.getString("url");
                    resource.md5 = object.getString("md5");
                    resource.level = object.getInt("level");
                    resources.add(resource);
                }
            }
            manifest.resources = resources;
            if (!manifest.isValid()) {
                manifest = null;
            }
        } catch (Throwable err) {
            // a parse error drops the fields read so far
            manifest = null;
        }
        return manifest;
    }


    public static class ManifestResource {
        public String url;
        public String md5;
        public int level;

        /**
         * Two resources are equal when this url is non-null and matches the other's; md5 and level
         * are ignored, and any other type, including null, compares unequal.
         */
        @Override
        public boolean equals(Object object) {
            if (object instanceof ManifestResource) {
                return url != null && url.equals(((ManifestResource) object).url);
            }
            return super.equals(object);
        }
    }
}
