// Stand-in for the B4A runtime's streams.File (the app's assets through its AssetManager; byte streams), written from its callers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";
    /** Read by JavaObject from the app: null means assets are served from file:///android_asset/. */
    public static String virtualAssetsFolder = null;

    public static String getUnpackedVirtualAssetFile(String name) { return name; }

    public static String getDirAssets() { return ASSETS; }

    /** The asset path for dir/name, or null when dir is not (under) the assets folder. */
    private static String assetPath(String dir, String name) {
        if (!dir.equals(ASSETS) && !dir.startsWith(ASSETS + "/")) return null;
        String d = dir.substring(ASSETS.length()).replaceFirst("^/", "");
        return d.isEmpty() ? name : name.isEmpty() ? d : d + "/" + name;
    }

    private static String[] listAssets(String path) throws IOException {
        String[] l = BA.applicationContext.getAssets().list(path);
        return l == null ? new String[0] : l;
    }

    private static InputStream open(String dir, String name) throws IOException {
        String a = assetPath(dir, name);
        return a != null ? BA.applicationContext.getAssets().open(a) : new FileInputStream(new java.io.File(dir, name));
    }

    public static boolean Exists(String dir, String name) throws IOException {
        String a = assetPath(dir, name);
        if (a == null) return new java.io.File(dir, name).exists();
        try (InputStream in = BA.applicationContext.getAssets().open(a)) {
            return true;
        } catch (IOException e) {
            return listAssets(a).length > 0;
        }
    }

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        l.Initialize();
        String a = assetPath(dir, "");
        String[] names = a != null ? listAssets(a) : new java.io.File(dir).list();
        if (names != null) for (String n : names) l.Add(n);
        return l;
    }

    public static boolean IsDirectory(String dir, String name) throws IOException {
        String a = assetPath(dir, name);
        return a == null ? new java.io.File(dir, name).isDirectory() : listAssets(a).length > 0;
    }

    /**
     * Joins the two parts with a plain slash and no other change, whereas the B4A runtime's
     * Combine builds the path with java.io.File, so a dir ending in a slash gives a doubled slash
     * here but a single one there.
     */
    public static String Combine(String dir, String name) { return dir + "/" + name; }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int start, int length) { setObject(new ByteArrayInputStream(buffer, start, length)); }
        public void Close() throws IOException { getObject().close(); }
    }
}
