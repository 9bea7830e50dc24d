/*
 * Robolectric tests of the app's storage and request signing. They cover AppPrefs round-trips
 * through SharedPreferences, the Room DAOs for pictures and celebrities, and the Authorization
 * header that the CloudSight Retrofit client adds to a POST. The signing test captures the
 * outgoing request with an interceptor that answers it directly, so no network call is made. It
 * then recomputes an OAuth 1.0 HMAC-SHA1 signature from the header's parameters plus the
 * image_request fields and compares the two, with encode supplying the percent-encoding that
 * computation needs.
 */
package com.fleeksoft.camsight;

import android.content.Context;
import android.util.Base64;

import com.fleeksoft.camsight.helper.ApiHelper;
import com.fleeksoft.camsight.room.entity.Celebrity;
import com.fleeksoft.camsight.room.entity.Picture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void prefsSurviveANewInstanceAndAreStoredEncrypted() {
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setFaceHost("face.host.test");
        prefs.setRegisterUserId("42");

        // A second instance reads the same preferences file, so the values must come from storage
        // and not from fields of the first instance.
        AppPrefs again = new AppPrefs(app);
        assertEquals("face.host.test", again.getFaceHost());
        assertEquals("42", again.getRegisterUserId());
        // The raw file, printed through getAll, must hold neither the stored value nor the plain
        // key name, so both keys and values are written in a transformed form.
        String stored = app.getSharedPreferences("com.settings.system.app", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored.contains("face.host.test"));
        assertFalse(stored.contains("face_host"));
    }

    @Test
    public void appDatabaseStoresPicturesAndCelebrities() throws Exception {
        Picture first = new Picture();
        first.setImgLabel("red landscape picture");
        first.setPictureToken("t1");
        Picture second = new Picture();
        second.setImgLabel("blue portrait picture");
        Celebrity celebrity = new Celebrity();
        celebrity.setQuery("Ada Example");

        // Room rejects main-thread access, so the writes and the reads run on worker threads.
        List<Picture> pictures = Executors.newSingleThreadExecutor().submit(() -> {
            App.getDb().pictureDao().insertAll(first, second);
            App.getDb().getCelebrityDao().insertAllCelebrity(celebrity);
            return App.getDb().pictureDao().getAllPicture();
        }).get();
        List<Celebrity> celebrities = Executors.newSingleThreadExecutor()
                .submit(() -> App.getDb().getCelebrityDao().getAllCelebrityList()).get();

        assertEquals(2, pictures.size());
        // The second insert comes back first: getAllPicture returns the newest rows first, which
        // the history list also relies on.
        assertEquals("blue portrait picture", pictures.get(0).getImgLabel());
        assertEquals("t1", pictures.get(1).getPictureToken());
        assertEquals(1, celebrities.size());
        assertEquals("Ada Example", celebrities.get(0).getQuery());
    }

    @Test
    public void cloudSightPostCarriesAnHmacSha1SignatureOverTheImageParameters() throws Exception {
        // Jobs.config waits until the app config has been read, before the CloudSight client is
        // taken.
        Jobs.config();
        Request[] sent = new Request[1];
        // newBuilder keeps the app client's interceptors and appends this one after them, so it
        // sees the request with the Authorization header already set. It then answers 200 with an
        // empty JSON body without calling proceed.
        OkHttpClient client = ((OkHttpClient) ApiHelper.getCloudSightRetrofit().callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                }).build();
        String url = "https://api.cloudsight.ai/api/image_requests";
        // The body is empty. The image_request values enter the base string below, not from the
        // request.
        client.newCall(new Request.Builder().url(url).post(RequestBody.create(null, "")).build()).execute();

        String header = sent[0].header("Authorization");
        assertNotNull(header);
        Map<String, String> params = new TreeMap<>();
        // Collects each oauth_name="value" pair from the header and percent-decodes the value into
        // a map sorted by key.
        Matcher m = Pattern.compile("(oauth_\\w+)=\"([^\"]*)\"").matcher(header);
        while (m.find()) {
            params.put(m.group(1), java.net.URLDecoder.decode(m.group(2), "UTF-8"));
        }
        // The signature is removed because it is not part of the base string it signs.
        String signature = params.remove("oauth_signature");
        assertEquals("HMAC-SHA1", params.get("oauth_signature_method"));
        assertEquals("local-cloudsight-key", params.get("oauth_consumer_key"));
        // The image_request fields join the oauth parameters: locale is the default country, the
        // device id comes from prefs, altitude is empty, both coordinates are 0.0 and private is
        // 1.
        params.put("image_request[locale]", Locale.getDefault().getCountry());
        params.put("image_request[device_id]", App.getPrefs().getDeviceId());
        params.put("image_request[altitude]", "");
        params.put("image_request[latitude]", "0.0");
        params.put("image_request[longitude]", "0.0");
        params.put("image_request[language]", Locale.getDefault().getLanguage());
        params.put("image_request[private]", "1");
        // Keys and values are percent-encoded, re-sorted by encoded key and joined as k=v pairs
        // with &. For example, image_request[private] becomes image_request%5Bprivate%5D=1.
        Map<String, String> encoded = new TreeMap<>();
        params.forEach((k, v) -> encoded.put(encode(k), encode(v)));
        StringBuilder normalized = new StringBuilder();
        encoded.forEach((k, v) -> normalized.append(normalized.length() == 0 ? "" : "&").append(k).append('=').append(v));
        // The base string joins the method, the encoded URL and the encoded parameter string with
        // &. The HMAC key is the encoded consumer secret followed by & and an empty token secret,
        // and the result is Base64 with no line breaks.
        String base = "POST&" + encode(url) + "&" + encode(normalized.toString());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((encode("local-cloudsight-secret") + "&").getBytes("UTF-8"), "HmacSHA1"));
        assertEquals(Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP), signature);
    }

    /**
     * URLEncoder does form encoding, so the replacements turn it into RFC 3986 encoding: a space
     * becomes %20 rather than +, * becomes %2A, and ~ stays literal. UTF-8 is always supported, so
     * the checked exception is rethrown unchecked.
     */
    private static String encode(String s) throws RuntimeException {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
