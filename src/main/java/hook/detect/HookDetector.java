/*
 * Builds a JSON report on instrumentation frameworks in the running process. collectHookInfo
 * starts from a JSON string from NativeSecurity, or an empty object if that fails, then adds 0/1
 * flags for Xposed, Substrate and Frida, a virtual-app value from native code, and an "api" array
 * of suspect methods. The Xposed and Substrate checks need both a matching path in the process
 * memory map and a matching frame on the current stack. On ART the api list comes from
 * HookMethodCollector; otherwise it comes from a reflection check for native modifiers.
 */
package hook.detect;

import android.content.ContentResolver;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ss.sys.ces.NativeSecurity;

/**
 * 其他工具的检测代码
 * @ClassName: HookDetector
 */
public class HookDetector {
	public static String xposedjarname = "XposedBridge.jar";
	public static String xposedBridgeClassName = "de.robv.android.xposed.XposedBridge";
	
	public static String substratepackageName = "com.saurik.substrate";
	public static String substrateMsClassName = "com.saurik.substrate.MS$2";

	static {
		HookDetector.class.getSimpleName();
	}
	
	public static boolean hasXposed() {
		// The memory-map scan comes first, so the stack is walked only when a path containing the
		// jar name is mapped.
		if (isLibraryLoaded(xposedjarname)) {
			try {
				// Throwing and catching an exception records the current call stack, and a frame
				// from XposedBridge means the call chain passes through that class.
				throw new Exception("");
			} catch (Exception e){
				for (StackTraceElement s : e.getStackTrace()) {
					if (s.getClassName().equals(xposedBridgeClassName))
						return true;
				}
			}
		} 
		return false;
	}
	
	public static boolean hasSubstrate() {
		if (isLibraryLoaded(substratepackageName)) {
			try {
				throw new Exception("");
			} catch (Exception e){
				// A stack with ZygoteInit twice counts as a Substrate sign, and so does any frame
				// from the MS$2 class.
				int count = 0;
				for (StackTraceElement s : e.getStackTrace()) {
					if (s.getClassName().equals("com.android.internal.os.ZygoteInit")) {
						count++;
						if (count == 2) {
							return true;
						}
					}
					if (s.getClassName().equals(substrateMsClassName))
						return true;
				}
			}
		} 
		return false;
	}
	
	public static JSONObject collectHookInfo(Context context) {
		JSONObject object;
		try {
			// If the native call throws or returns text that is not valid JSON, object becomes
			// null and the fallback below starts an empty object, so the flags are still added.
			object = new JSONObject(NativeSecurity.getBaseInfo());
		} catch (Throwable e) {
			e.printStackTrace();
			object = null;
		}
		// One try covers every remaining put, so an exception stops all later keys but the keys
		// already added are still returned.
		try {
			if (object == null) {
				object = new JSONObject();
			}
			if(hasXposed()){
				object.put("xposed", 1);
			} else {
				object.put("xposed",0 );
			}
			if(hasSubstrate()) {
				object.put("cydia",1);
			} else {
				object.put("cydia",0);
			}
			if (hasFrida()) {
				object.put("frida", 1);
			} else {
				object.put("frida", 0);
			}
			object.put("vapp", NativeSecurity.checkVirtualApp(context.getFilesDir().getAbsolutePath(), context.getPackageName()));

			String vmVer = System.getProperty("java.vm.version"); 
			// ART reports a java.vm.version starting with "2" and Dalvik one starting with "1",
			// and this choice picks which collector fills "api".
			boolean isArt = vmVer != null && vmVer.startsWith("2");
            if (isArt) {
                ArrayList<String> list = HookMethodCollector.getInstance().getSuspectApis();
                object.put("api", new JSONArray(list));
            } else {
                LinkedList<String> list = collectApiList();
				object.put("api", new JSONArray(list));
            }
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public static boolean isLibraryLoaded(String name) {
        try {
			Set<String> libSet = new HashSet<String>();
			// Each maps line ends with the mapped file's path, so the text after the last space is
			// the path. For example, a line ending "/system/framework/XposedBridge.jar" yields
			// that path, and the set drops repeats from multiple mappings of one file.
			String mapsName = "/proc/" + android.os.Process.myPid() + "/maps";
			BufferedReader reader = new BufferedReader(new FileReader(mapsName));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.endsWith(".so") || line.endsWith(".jar")) {
					int n = line.lastIndexOf(" ");
					libSet.add(line.substring(n + 1));
				}
			}
			reader.close();

			for (String lib : libSet) {
				// This is a substring match, so any mapped path containing the name, anywhere in
				// it, counts as loaded.
				if(lib.contains(name)) { 
					return true;
				}
			}
			return false;
        } catch (Throwable e) {
		 // Any read or parse failure counts as not loaded.
		 return false;
		}
	}
	
	/**
	 * Returns true only when the class loads, declares a method with exactly these parameter
	 * types, and that method has the native modifier; any lookup failure prints a trace and
	 * returns false.
	 */
	public static boolean hasNativeMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Class<?> clz = Class.forName(className);
            Method method = clz.getDeclaredMethod(methodName,parameterTypes);
            int modifiers = method.getModifiers();
            if (Modifier.isNative(modifiers)) {
            	return true;
            }
        } catch (Throwable e) {
			e.printStackTrace();
        }
        return false;
	}
	
	/**
	 * Checks a fixed set of eight framework methods and lists, in order, each one reported native;
	 * this list stands in for the api list on non-ART runtimes.
	 */
	public static LinkedList<String> collectApiList() {
        LinkedList<String> apiList = new LinkedList<String>();

        String deviceId = "android.telephony.TelephonyManager.getDeviceId()";
        if (hasNativeMethod("android.telephony.TelephonyManager", "getDeviceId")) {
            apiList.add(deviceId);
        }

        String phoneNo = "android.telephony.TelephonyManager.getLine1Number()";
        if (hasNativeMethod("android.telephony.TelephonyManager", "getLine1Number")) {
        	apiList.add(phoneNo);
        }

        String subscriberId = "android.telephony.TelephonyManager.getSubscriberId()";
        if (hasNativeMethod("android.telephony.TelephonyManager", "getSubscriberId")) {
        	apiList.add(subscriberId);
        }

        String monkey = "android.app.ActivityManager.isUserAMonkey()";
        if (hasNativeMethod("android.app.ActivityManager", "isUserAMonkey")) {
        	apiList.add(monkey);
        }

        String androidId = "android.provider.Settings$Secure.getString()";
        // getDeclaredMethod needs the exact signature, so the two-argument
        // getString(ContentResolver, String) is named explicitly.
        if (hasNativeMethod("android.provider.Settings$Secure", "getString", ContentResolver.class, String.class)) {
        	apiList.add(androidId);
        }

        String macAddress = "android.net.wifi.WifiInfo.getMacAddress()";
        if (hasNativeMethod("android.net.wifi.WifiInfo", "getMacAddress")) {
        	apiList.add(macAddress);
        }

        String sysProperty = "java.lang.System.getProperty()";
        if (hasNativeMethod("java.lang.System", "getProperty", String.class)) {
        	apiList.add(sysProperty);
        }

        String debug = "android.os.Debug.isDebuggerConnected()";
        if (hasNativeMethod("android.os.Debug", "isDebuggerConnected")) {
        	apiList.add(debug);
        }


        return apiList;
	}
	
	public static boolean hasFrida() {
		return NativeSecurity.isFridaDetected();
	}
}
