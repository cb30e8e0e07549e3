// Stand-in for VersionUpdateLibrary's VersionUpdateConfig: keeps the context and download URL and
// startDownLoad() fetches the file at the URL on a background thread with HttpURLConnection into
// the app's (external) files dir. No notification is shown.
package androidkun.com.versionupdatelibrary.entity;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionUpdateConfig {

    private static final String TAG = "VersionUpdateConfig";
    private static VersionUpdateConfig instance;

    private Context context;
    private String downLoadURL;

    private volatile File downloadedFile;
    private volatile Thread downloadThread;

    public static synchronized VersionUpdateConfig getInstance() {
        if (instance == null) {
            instance = new VersionUpdateConfig();
        }
        return instance;
    }

    public VersionUpdateConfig setContext(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        return this;
    }

    public VersionUpdateConfig setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
        return this;
    }

    public VersionUpdateConfig setNewVersion(String newVersion) {
        return this;
    }

    public VersionUpdateConfig setNotificationIconRes(int notificationIconRes) {
        return this;
    }

    public VersionUpdateConfig setNotificationSmallIconRes(int notificationSmallIconRes) {
        return this;
    }

    public VersionUpdateConfig setNotificationTitle(String notificationTitle) {
        return this;
    }

    /** Starts downloading downLoadURL on a new thread; getDownloadedFile() is set when it is done. */
    public void startDownLoad() {
        if (context == null || downLoadURL == null || downLoadURL.length() == 0) {
            throw new IllegalStateException("setContext and setDownLoadURL before startDownLoad");
        }
        final Context ctx = context;
        final String url = downLoadURL;
        downloadedFile = null;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadedFile = download(ctx, url);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
            }
        }, "VersionUpdateDownload");
        downloadThread = thread;
        thread.start();
    }

    private static File download(Context ctx, String url) throws IOException {
        File dir = ctx.getExternalFilesDir(null);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, fileName(url));
        File part = new File(dir, target.getName() + ".part");

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot rename " + part + " to " + target);
        }
        return target;
    }

    /** The URL's last path segment, or "update.apk" when the path has none. */
    static String fileName(String url) {
        String path;
        try {
            path = new URL(url).getPath();
        } catch (IOException e) {
            path = url;
        }
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return name.length() == 0 ? "update.apk" : name;
    }

    /** The downloaded file, or null while downloading, after a failure or before any download. */
    public File getDownloadedFile() {
        return downloadedFile;
    }

    /** The thread of the last download (for tests to join), or null. */
    public Thread getDownloadThread() {
        return downloadThread;
    }

    public Context getContext() {
        return context;
    }

    public String getDownLoadURL() {
        return downLoadURL;
    }
}
