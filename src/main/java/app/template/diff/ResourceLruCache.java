/*
 * LRU cache of Details keyed by string, whose capacity is counted in bytes of six text fields
 * rather than in entries. sizeOf adds the platform-charset byte length of each non-empty field
 * among type, source, name, target, label and tag. When all are empty or the value is null, it
 * falls back to LruCache's default size of 1 per entry.
 */
package app.template.diff;

import android.text.TextUtils;
import android.util.LruCache;

import app.model.Details;

public class ResourceLruCache extends LruCache<String, Details> {

    /**
     * maxSize is in the same units sizeOf returns, the summed byte lengths of the fields.
     */
    public ResourceLruCache(MemoryCache cache, int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Details value) {
        int size = 0;
        if (value != null) {
            if (!TextUtils.isEmpty(value.type)) {
                try {
                    size += value.type.getBytes().length;
                } catch (Throwable e) {

                }
            }
            if (!TextUtils.isEmpty(value.source)) {
                try {
                    size += value.source.getBytes().length;
                } catch (Throwable e) {

                }
            }
            if (!TextUtils.isEmpty(value.name)) {
                try {
                    size += value.name.getBytes().length;
                } catch (Throwable e) {

                }
            }
            if (!TextUtils.isEmpty(value.target)) {
                try {
                    size += value.target.getBytes().length;
                } catch (Throwable e) {

                }
            }
            if (!TextUtils.isEmpty(value.label)) {
                try {
                    size += value.label.getBytes().length;
                } catch (Throwable e) {

                }
            }
            if (!TextUtils.isEmpty(value.tag)) {
                try {
                    size += value.tag.getBytes().length;
                } catch (Throwable e) {

                }
            }
        }
        // Example: only type "ab" and tag "xyz" set gives 2 + 3 = 5; all fields empty gives 1 from
        // the default.
        return size > 0 ? size : super.sizeOf(key, value);
    }
}
