/*
 * Finds storage volumes the app can write to. findSdcards starts from the primary external storage
 * and adds candidates parsed from the output of the df command and of ls -al on /storage and /mnt.
 * It then drops any candidate whose path is a substring of the primary path. Finally it marks each
 * remaining volume as canWork by creating its Android/data/<package> directory and a test file
 * there. Sdcard equality compares the underlying files through FileUtils.isSameFile, and the
 * HashSets rely on it to merge paths that reach the same storage.
 */
package app.common;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.toast.CollectionUtils;
import com.selrevik.framework.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ExternalStorage {

    /**
     * One candidate volume: path, internal and hasPermission are set at construction, and
     * findSdcards later overwrites canWork.
     */
    public static class Sdcard {
        public String path;
        public boolean canWork; //是否已经初始化，在该目录下创建了/Android/data/包名目录
        public boolean internal;
        public boolean hasPermission;
        public Sdcard(String path, boolean work, boolean internal) {
            this.path = path;
            this.canWork = work;
            this.internal = internal;
            File sdcardDir = new File(path);
            // Read and write access are sampled once here, so the flag does not follow later
            // permission changes.
            this.hasPermission = sdcardDir.canRead() && sdcardDir.canWrite();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || Sdcard.class != obj.getClass()) return false;

            Sdcard ts = (Sdcard) obj;
            File a = path == null ? null : new File(path);
            File b = ts.path == null ? null : new File(ts.path);
            // A null path on either side never equals another Sdcard.
            if (a == null || b == null) {
                return false;
            }
            // Defers to FileUtils.isSameFile, and an IOException from it counts as not equal.
            try {
                return FileUtils.isSameFile(a,
                        b);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Every Sdcard shares one hash bucket, so each HashSet add compares against every stored
         * entry through equals, and so through isSameFile.
         */
        @Override
        public int hashCode() {
            // equals compares the underlying storage, so paths cannot be hashed here
            return 0;
        }

        @Override
        public String toString() {
            return "Sdcard{" +
                    "path='" + path + '\'' +
                    ", canWork=" + canWork +
                    ", internal=" + internal +
                    ", hasPermission=" + hasPermission +
                    '}';
        }
    }

    /**
     * Accepts only paths that begin with "/mnt/" or "/storage/" (with '/' as separator), so
     * "/storage/ABCD-1234" passes while "/storage" alone or "/data/media" does not.
     */
    public static boolean isStoragePath(String fsString) {
        return fsString.startsWith(File.separator + "mnt" + File.separator) ||
                fsString.startsWith(File.separator + "storage" + File.separator);
    }

    // 通过df命令列出可读的存储卷
    public static Set<Sdcard> queryDfVolumes() {
        final Set<Sdcard> volumes = new HashSet<Sdcard>();

        Runtime runtime = Runtime.getRuntime();
        Process dfProcess = null;
        BufferedReader dfReader = null;
        try {
            dfProcess = runtime.exec("df");
            dfReader = new BufferedReader(new InputStreamReader(dfProcess.getInputStream()));
            String line = dfReader.readLine();
            // Reading stops at the first line CollectionUtils.isEmpty reports as empty. Every
            // branch reads the next line before looping again; without that, the loop would
            // revisit the same line.
            while (!CollectionUtils.isEmpty(line)) {
                if (line.indexOf("Permission") >= 0) {
                    Log.w("ExternalStorage", "deny file system " + line);
                } else {
                    // Splitting on single spaces makes fs[0] the first column, the filesystem
                    // name, as long as the line does not start with a space.
                    String[] fs = line.split(" ");
                    if (fs != null && fs.length > 0) {
                        String volumePath = fs[0].trim();
                        // This also skips df's header row, whose first column is not a storage
                        // path.
                        if (!isStoragePath(volumePath)) {
                            line = dfReader.readLine();
                            continue;
                        }
                        // Under /mnt, only paths naming sdcard or emulated survive, so
                        // "/mnt/sdcard" is kept and "/mnt/media_rw/X" is dropped. Paths containing
                        // legacy or Android/obb are dropped wherever they sit.
                        boolean denied= volumePath.startsWith("/mnt") && !volumePath.contains("sdcard") && !volumePath.contains("emulated");
                        if (denied || volumePath.contains("legacy") || volumePath.contains("Android/obb")) {
                            line = dfReader.readLine();
                            continue;
                        }
                        File volumeDir = new File(volumePath);
                        // The volume must exist, report a total size above zero, be readable and
                        // be a directory.
                        if (volumeDir.exists() && FileUtils.getTotalSpace(volumePath) > 0 && volumeDir.canRead() && volumeDir.isDirectory()) {
                            // Both flags start false, and findSdcards decides canWork later.
                            volumes.add(new Sdcard(volumeDir.getAbsolutePath(), false, false));
                        }
                    }
                }

                line = dfReader.readLine();
            }
        } catch (Throwable e) {
            Log.e("ExternalStorage", "run df command failed", e);
        } finally {
            // Any Throwable, including a failed exec, is only logged, so the caller gets the
            // volumes gathered before it. The process is destroyed and the reader closed either
            // way.
            if (null != dfProcess) {
                dfProcess.destroy();
            }
            if (null != dfReader) {
                try {
                    dfReader.close();
                } catch (IOException ignored) {
                }
            }
        }


        return volumes;
    }

    // 通过ls -al列出目录下可能的存储卷
    public static Set<Sdcard> queryLsVolumes(String checkPath) {
        final Set<Sdcard> volumes = new HashSet<Sdcard>();

        Runtime runtime = Runtime.getRuntime();
        Process lsProcess = null;
        BufferedReader lsReader = null;
        try {
            // Runtime.exec(String) splits the command on whitespace, so a checkPath containing
            // spaces reaches ls as several arguments.
            lsProcess = runtime.exec("ls -al " + checkPath);
            lsReader = new BufferedReader(new InputStreamReader(lsProcess.getInputStream()));
            String line = lsReader.readLine();
            while (!CollectionUtils.isEmpty(line)) {
                if (line.indexOf("Permission") >= 0) {
                    Log.w("ExternalStorage", "deny file system " + line);
                } else {
                    String[] fs = line.split(" ");
                    if (fs != null && fs.length > 0) {
                        // Each token of a line is tested. A match on a world-writable permission
                        // string, or on the sdcard_rw or everybody names, takes the line's last
                        // token as the entry name; a line "drwxrwxrwx root root ABCD-1234" under
                        // /storage gives "/storage/ABCD-1234".
                        for (String s : fs) {
                            if (".".equals(s) || "..".equals(s)) {
                                continue;
                            } else if ("lrwxrwxrwx".equals(s)) {
                                String f = checkPath + File.separator + fs[fs.length - 1];
                                // An entry is added only if the joined path exists. A line
                                // matching more than one test adds the same path again, and the
                                // set merges it through equals.
                                if (new File(f).exists()) {
                                    volumes.add(new Sdcard(f, false, false));
                                }
                            } else if ("drwxrwxrwx".equals(s)) {
                                String f = checkPath + File.separator + fs[fs.length - 1];
                                if (new File(f).exists()) {
                                    volumes.add(new Sdcard(f, false, false));
                                }
                            } else if ("sdcard_rw".equals(s) || "everybody".equals(s)) {
                                String f = fs[fs.length - 1];
                                String volumePath = checkPath + File.separator + f;

                                if (new File(volumePath).exists()) {
                                    volumes.add(new Sdcard(volumePath, false, false));
                                }
                            }
                        }
                    }
                }

                line = lsReader.readLine();
            }
        } catch (Throwable e) {
            Log.e("ExternalStorage", "run df command failed", e);
        } finally {
            // Cleanup matches queryDfVolumes: errors are logged and the partial set is returned.
            if (null != lsProcess) {
                lsProcess.destroy();
            }
            if (null != lsReader) {
                try {
                    lsReader.close();
                } catch (IOException ignored) {
                }
            }
        }


        return volumes;
    }

    public static String getAppExternalDir(@NonNull Context context, File dir) {
        ContextCompat.getExternalFilesDirs(context, null);

        // Builds "<dir>/Android/data/<package>", for example
        // "/storage/ABCD-1234/Android/data/com.example.app", without creating anything.
        String path = dir.getAbsolutePath();
        StringBuilder sb = new StringBuilder(path);
        sb.append(File.separator).append("Android").append(File.separator).append("data");
        sb.append(File.separator).append(context.getPackageName());
        return sb.toString();
    }

    public static List<Sdcard> findSdcards(@NonNull Context context) {
        Context mContext = context;
        List<Sdcard> volumes = new ArrayList<>();

        // The primary external storage goes in first, with internal true and canWork taken from
        // whether its state equals MEDIA_MOUNTED.
        File internalDir = Environment.getExternalStorageDirectory();
        String state = Environment.getExternalStorageState();
        boolean mounted = state.equals(Environment.MEDIA_MOUNTED);
        Sdcard internal = new Sdcard(internalDir.getAbsolutePath(), mounted, true);
        volumes.add(internal);


        // Each query already catches its own errors, so this guard only covers the addAll calls.
        try {
            volumes.addAll(queryDfVolumes());
            volumes.addAll(queryLsVolumes("/storage"));
            volumes.addAll(queryLsVolumes("/mnt"));
        } catch (Throwable t) {
            Log.e("ExternalStorage", "get sdcard failed", t);
        }

        // 去掉路径包含于内置存储路径中的卷
        for (Iterator<Sdcard> iterator = volumes.iterator(); iterator.hasNext();) {
            Sdcard sdcard = iterator.next();
            // Identity rather than equals spares the primary entry itself from removal.
            if (internal == sdcard) continue;
            // indexOf is a plain substring test. With a primary path "/storage/emulated/0", the
            // candidates "/storage", "/storage/emulated" and "/storage/emulated/0" are all
            // removed, while "/storage/ABCD-1234" stays.
            int index = internal.path.indexOf(sdcard.path);
            if (index >= 0) {
                iterator.remove();
            }
        }

        // 检测能否在卷上创建应用目录和文件
        for (Sdcard sc : volumes) {
            File dir = new File(sc.path);
            try {
                // A time-based name makes a clash with an existing file unlikely; that matters
                // because createNewFile returns false when the file already exists.
                String randomName = "sdcard.test" + SystemClock.elapsedRealtime();
                File expDir = new File(getAppExternalDir(mContext, dir));
                boolean createdDir = false;
                // An app directory that already exists counts as created.
                if (!expDir.exists())
                    createdDir = expDir.mkdirs();
                else
                    createdDir = true;
                boolean createdFile = false;
                if (createdDir) {
                    File test = new File(expDir, randomName);
                    createdFile = test.createNewFile();
                    // The test file is deleted straight away, whether or not creation reported
                    // success.
                    test.delete();
                }
                // This overwrites canWork on every entry, including the mounted flag of the
                // primary entry. A thrown exception sets it false.
                sc.canWork = createdDir && createdFile;
            } catch (Exception e) {
                Log.e("ExternalStorage", "create failed, " + sc.path, e);
                sc.canWork = false;
            }
        }
        //再一次去重
        Set<Sdcard> sdcards = new HashSet<>();
        // Entries reaching the same storage through different paths collapse to the one added
        // first. HashSet order means the returned list need not begin with the primary entry.
        sdcards.addAll(volumes);
        return new ArrayList<>(sdcards);
    }
}
