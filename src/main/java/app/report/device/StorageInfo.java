/*
 * Gathers total RAM, internal storage and external storage sizes as locale-formatted strings into
 * static fields, and packs them into a JSON object. collectStorageInfo calls the three readers in
 * order and then reads the fields, so the JSON holds whatever each reader left behind. A reader
 * that fails or skips keeps its field's earlier value, which starts as an empty string. Nothing is
 * read when ReportConfig.memEnabled is zero, and the object then comes back empty.
 */
package app.report.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONObject;

import app.report2.ReportConfig;

/**
 * 程序名: StorageInfo
 * 功  能: 存储信息
 * 调用顺序: 任意顺序
 */

public class StorageInfo {
	
	/**
	 * 内存大小
	 */
	public static String ramSize = "";
	/**
	 * 手机内部存储大小
	 */
	public static String romSize = "";
	/**
	 * sd 卡大小
	 */
	public static String sdSize = "";
	/**
	 * 读取内存
	 */
    public static String readRamSize(Context context) {
        try {
            String path = "/proc/meminfo";
            FileReader fr = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(
                    fr, 8192);
            // The first line of /proc/meminfo reads like "MemTotal:  3884512 kB", so splitting on
            // runs of whitespace puts the number at index 1.
            String[] fields = bufferedReader.readLine().split(
                    "\\s+");
            Integer.valueOf(fields[1]).intValue();
            // The value is parsed as an int before it is widened, so a count above 2147483647 kB
            // throws; the catch then leaves ramSize unchanged.
            long initial_memory = Integer.valueOf(fields[1])
                    .intValue();
            Integer.valueOf(fields[1]).intValue();
            bufferedReader.close();

            // meminfo counts kilobytes, so the value is turned into bytes for formatFileSize:
            // 3884512 kB becomes 3977740288 bytes, shown as about 3.98 GB or 3.7 GB depending on
            // the platform's unit base.
            initial_memory *= 1024;
            ramSize = Formatter.formatFileSize(context, initial_memory);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The field is returned rather than a local, so after a failure the caller gets the
        // previous reading, or an empty string the first time.
        return ramSize;
    }

	/**
	 * 读取内部存储
	 */
    public static void readRomSize(Context context) {
        try {
            File file = Environment.getDataDirectory();
            String dataPath = null;
            if (file != null) {
                dataPath = file.getPath();
                StatFs sf = new StatFs(dataPath);
                // From API 18 the total comes straight from File.getTotalSpace on the data
                // directory; only the total is stored in romSize.
                if (Build.VERSION.SDK_INT >= 18) {
                    long avSize = file.getTotalSpace();
                    romSize = Formatter.formatFileSize(context, avSize);
                    long blSize = file.getFreeSpace();
                    Formatter.formatFileSize(context, blSize);
                } else {
                    // Block size and count are int values copied into long before they are
                    // multiplied, so 4096-byte blocks times 2000000 blocks gives 8192000000 bytes
                    // with no int overflow.
                    long blockSize = sf.getBlockSize();
                    long availCount = sf.getBlockCount();
                    long blCount = sf.getAvailableBlocks();
                    long blSize = availCount * blockSize;
                    romSize = Formatter.formatFileSize(context, blSize);
                    long avSize = blCount * blockSize;
                    Formatter.formatFileSize(context, avSize);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

	/**
	 * 读取外部存储
	 */
    public static void readSdSize(Context context) {
        try {
            // Sizes are read only while the state is MEDIA_MOUNTED; otherwise sdSize keeps its
            // earlier value.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdFile = Environment.getExternalStorageDirectory();
                String sdPath = null;
                if (sdFile != null) {
                    sdPath = sdFile.getPath();
                    StatFs sf = new StatFs(sdPath);
                    if (Build.VERSION.SDK_INT >= 18) {
                        long avSize = sdFile.getTotalSpace();
                        sdSize = Formatter.formatFileSize(context, avSize);
                        long blSize = sdFile.getFreeSpace();
                        Formatter.formatFileSize(context, blSize);
                    } else {
                        // Same total calculation as the internal-storage branch below API 18, here
                        // applied to the external storage directory.
                        long blockSize = sf.getBlockSize();
                        long availCount = sf.getBlockCount();
                        long blCount = sf.getAvailableBlocks();
                        long blSize = availCount * blockSize;
                        sdSize = Formatter.formatFileSize(context, blSize);
                        long avSize = blCount * blockSize;
                        Formatter.formatFileSize(context, avSize);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static JSONObject collectStorageInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            // All three readers run only when this flag is non-zero, and each writes its own
            // static field before the puts read them.
            if (ReportConfig.memEnabled != 0) {
                readRamSize(context);
                readRomSize(context);
                readSdSize(context);
                jsonObject.put("ram", ramSize);
                jsonObject.put("rom", romSize);
                jsonObject.put("sd", sdSize);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
