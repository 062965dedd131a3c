/*
 * Joins a directory and a child name into a path string, ignoring the owner and mode arguments.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfty;
import com.google.android.gms.internal.ads.zzfuc;

import java.io.File;

public abstract class FilePathUtils {
    public static String resolvePath(zzfty owner, File file, String str) {
        return joinPath(file, str, zzfuc.zza);
    }

    /**
     * Directory /data with a.txt gives /data/a.txt.
     */
    public static String joinPath(File file, String str, zzfuc mode) {
        return new File(file, str).getPath();
    }
}
