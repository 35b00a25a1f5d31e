package com.velritor.fp;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;
import com.velritor.fp.db.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.FpServer;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs the app against its own server replacement, started on a free local port with a
 * fresh copy of the seed; the app is pointed at it through fp.base_url. The verification codes the
 * server prints instead of an SMS are read off its console.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected AppHost host;
    private HttpServer server;
    private PrintStream console;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
                console.write(b, off, len);
            }
        }, true));
        server = FpServer.start(0);
        System.setProperty("fp.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/xzfp/");
        host = new AppHost();
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("fp.base_url");
        // The next test starts a new application, as a new process would: the image loader and
        // the database this one set up go with it.
        ImageLoader.getInstance().destroy();
        DatabaseHelper.getHelper(host.app()).close();
        System.setOut(console);
    }

    /** The last verification code the server issued for this phone. */
    protected String code(String phone) {
        Matcher m = Pattern.compile("verification code for " + phone + ": (\\d+)").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Signs in from the app's start as a later run does (the guide seen before): the role
     * (1 manager, 2 helper), the phone, "get code", the issued code, login; MainActivity is shown.
     */
    protected AppHost signIn(int type, String phone) {
        new com.core.library.tools.ToolSharedPre(host.app()).saveBooleanToSp("velritor", "isHadLauncher", true);
        host.launch().waitFor(5).click(type == 1 ? "manager_layout" : "help_layout");
        host.type("phone_editview", phone).click("code_btn");
        host.type("psd_editview", code(phone)).click("submit_now_btn");
        return host;
    }

    /** Pictures on the device, as the image picker finds them through MediaStore, and leave to read them. */
    protected void deviceImages(String... names) throws Exception {
        final MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String name : names) {
            File file = new File(host.app().getCacheDir(), name + ".png");
            Files.write(file.toPath(), Store.picture(name));
            images.addRow(new Object[]{file.getAbsolutePath()});
        }
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                images.moveToPosition(-1);
                return images;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }
}
