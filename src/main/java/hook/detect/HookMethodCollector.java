/*
 * Lazy singleton that, when created, loads XposedHelpers through the system class loader if it
 * can. It then copies the keys of its fieldCache, methodCache and constructorCache maps into
 * hookedNames, leaving out common library prefixes. getSuspectApis matches those names against the
 * watchedApis prefixes and returns them in dotted form. The caches are read only in the
 * constructor, so the result reflects them as they stood at the first getInstance call.
 */
package hook.detect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 类型: 单例模式
 * 调用顺序: 任意顺序
 */
public class HookMethodCollector {
    public static HookMethodCollector instance;
    /**
     * Filled only by collectCacheKeys during construction; being a set, a name seen in more than
     * one cache is kept once.
     */
    public Set<String> hookedNames = new HashSet<String>();
    /**
     * Entries are prefixes in the cache-key form class#member; "com.ss." matches any member of
     * classes under that package.
     */
    public String[] watchedApis = new String[] {
            "android.os.Build#SERIAL",
            "android.os.Build#PRODUCT",
            "android.os.Build#DEVICE",
            "android.os.Build#FINGERPRINT",
            "android.os.Build#MODEL",
            "android.os.Build#BOARD",
            "android.os.Build#BRAND",
            "android.os.Build#BOOTLOADER",
            "android.os.Build#HARDWARE",
            "android.os.SystemProperties#get(java.lang.String,java.lang.String)",
            "android.os.SystemProperties#get(java.lang.String)",
            "java.lang.System#getProperty(java.lang.String)",
            "android.telephony.TelephonyManager#getDeviceId()",
            "android.telephony.TelephonyManager#getSubscriberId()",
            "android.net.wifi.WifiInfo#getMacAddress()",
            "android.os.Debug#isDebuggerConnected()",
            "android.app.ActivityManager#isUserAMonkey()",
            "com.ss."
    };

    public HookMethodCollector() {
        try {
            // If the class cannot be loaded or instantiated, the empty catch leaves hookedNames
            // empty and getSuspectApis returns an empty list.
            Class<?> clz = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedHelpers");
            Object object = clz.newInstance();
            if (object != null) {
                collectCacheKeys(object, "fieldCache");
                collectCacheKeys(object, "methodCache");
                collectCacheKeys(object, "constructorCache");
            }
        } catch (Throwable e) {
        }
    }

    public static HookMethodCollector getInstance() {
        // Locking on the class makes concurrent first callers build a single instance; the return
        // reads the field after the lock is released.
        synchronized (HookMethodCollector.class) {
            if (instance == null) {
                instance = new HookMethodCollector();
            }
        }
        return instance;
    }

    public final void collectCacheKeys(Object object, String fieldName) {
        try {
                Field field = object.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                // The cast expects a map keyed by strings; if the field is missing or has another
                // type, the exception is caught and only this cache is skipped, because each cache
                // is read in its own call.
                HashMap<String, Object> map = (HashMap<String, Object>) field.get(object);
                Set<String> names = map.keySet();
                if ((names != null) && (!names.isEmpty())) {
                    Iterator<String> iterator = names.iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        if ((name != null) && (name.length() > 0)) {
                            // Prefixes are compared in lower case, so a name such as
                            // "Android.Widget.X" is also skipped.
                            if (name.toLowerCase().startsWith("android.support") ||
                                    name.toLowerCase().startsWith("javax.") ||
                                    name.toLowerCase().startsWith("android.webkit") ||
                                    name.toLowerCase().startsWith("java.util") ||
                                    name.toLowerCase().startsWith("android.widget") ||
                                    name.toLowerCase().startsWith("sun.")) {
                                continue;
                            }
                            hookedNames.add(name);
                        }
                    }
                }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getSuspectApis() {
        ArrayList<String> result = new ArrayList<>();
        Set<String> names = hookedNames;
        if ((names != null) && (!names.isEmpty())) {
            Iterator<String> iterator = names.iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                String[] arr = watchedApis;
                for (String suspectApi : arr) {
                    // Matching is case-sensitive by prefix.
                    if (true == name.startsWith(suspectApi)) {
                        // A key such as "android.os.Debug#isDebuggerConnected()#exact" loses its
                        // suffix and then has "#" replaced by ".", giving
                        // "android.os.Debug.isDebuggerConnected()"; a field key like
                        // "android.os.Build#SERIAL" becomes "android.os.Build.SERIAL".
                        String apiName = name.replace(")#exact", ")").replace(")#bestmatch", ")").replace("#", ".");
                        if (apiName.length() > 0) {
                            result.add(apiName);
                        }
                    }
                }
            }
        }
        return result;
    }
}
