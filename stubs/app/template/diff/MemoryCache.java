// Stand-in for the ad SDK's template table: kept in memory, keyed by the template's name.
package app.template.diff;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.Details;

public class MemoryCache {
    public static final MemoryCache instance = new MemoryCache();
    public final Map<String, Details> entries = new LinkedHashMap<>();

    public static MemoryCache getInstance() {
        return instance;
    }

    public synchronized List<Details> getAll() {
        return new ArrayList<>(entries.values());
    }

    public synchronized Details find(String name) {
        return entries.get(name);
    }

    public synchronized void put(Details details) {
        entries.put(details.name, details);
    }

    public void update(Details details) {
        put(details);
    }

    public synchronized void remove(Set<String> names) {
        entries.keySet().removeAll(names);
    }
}
