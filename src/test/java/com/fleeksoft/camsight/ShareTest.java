/*
 * Robolectric tests for sharing a labelled picture with friends: the share icon opens the options
 * and shareWithFriends makes a link. Jobs.sent gives the link that went out, and Jobs.made gives
 * the JSON the link was made from. Checks cover its title, its uploaded copy of the picture and
 * that a second share reuses the link. Gallery pictures must be uploaded too. When the link server
 * can't be reached, the test expects only a failure toast.
 */
package com.fleeksoft.camsight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.fleeksoft.camsight.ui.SearchPictureActivity;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Used to confirm that a failed link starts no activity.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void labelResultIsSharedAsALinkToItsPictureMadeOnce() throws Exception {
        SearchPictureActivity result = label(Color.GREEN, Color.BLUE);
        String label = ((TextView) result.findViewById(R.id.imageDetails)).getText().toString();
        shareWithFriends(result);
        String link = Jobs.sent();
        JSONObject made = Jobs.made(link);
        // The link's title is "CamSight - " followed by the label shown on screen.
        assertEquals("CamSight - " + label, made.getString("$og_title"));
        // label() always builds 600x900 pictures, so the copy must have that size.
        assertUploaded(made, "600x900");

        shareWithFriends(result);
        // Sharing again must send the same link, so it is made only once per result.
        assertEquals(link, Jobs.sent());
    }

    @Test
    public void galleryPictureIsUploadedBeforeItIsLinked() throws Exception {
        SearchPictureActivity result = Jobs.labelFromGallery(Jobs.picture(Color.YELLOW, Color.BLACK, 500, 700));
        shareWithFriends(result);
        assertUploaded(Jobs.made(Jobs.sent()), "500x700");
    }

    @Test
    public void linkErrorShowsFailedToGenerate() throws Exception {
        SearchPictureActivity result = label(Color.GRAY, Color.RED);
        // The default selector is kept and restored in finally; without that, every later
        // connection in this JVM would go to the dead proxy.
        ProxySelector network = ProxySelector.getDefault();
        // the link server can't be reached: every connection goes to a proxy that isn't there
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Nothing listens on loopback port 1, so each connection through this proxy fails.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            shareWithFriends(result);
            // The failure arrives asynchronously, so the selector stays in place until a toast
            // appears.
            Jobs.until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            ProxySelector.setDefault(network);
        }
        assertEquals(result.getString(R.string.failed_to_generate), ShadowToast.getTextOfLatestToast());
        // No share chooser or other activity may be started after the failure.
        assertNull(app.getNextStartedActivity());
    }

    /** A camera picture labelled from the start. */
    private SearchPictureActivity label(int background, int square) {
        return Jobs.label(Jobs.picture(background, square, 600, 900));
    }

    private static void shareWithFriends(SearchPictureActivity result) {
        result.findViewById(R.id.share_icon_btn).performClick();
        result.findViewById(R.id.shareWithFriends).performClick();
    }

    /** The link's picture is a copy uploaded to Storage under the device id, of the picture's size. */
    private static void assertUploaded(JSONObject made, String size) throws Exception {
        File picture = new File(Uri.parse(made.getString("$og_image_url")).getPath());
        // The copy sits one folder below files/storage/images, and its name begins with the device
        // id from prefs.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/images"), picture.getParentFile().getParentFile());
        assertTrue(picture.getName().startsWith(App.getPrefs().getDeviceId()));
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
        assertEquals(size, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
