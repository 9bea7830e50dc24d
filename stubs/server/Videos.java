// Part of the stand-in server (stubs/server): the video backend (get_categories, get_videos, get_relevant_videos) over a
// small catalogue it keeps, paged by token; every body is AES-encrypted with the config's encryptionKey the way the
// app's AesCipher reads it: Base64 (76-column lines) of a 16-ASCII-hex-character IV followed by AES/CBC/PKCS5 bytes.
package server;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Videos {

    /**
     * Videos per page, and also the step between page tokens. For example, with 9 videos, token
     * page5 gives items 5 to 8 and no next token.
     */
    static final int PAGE = 5;
    // id, title, assignable (the app drops the unassignable ones and 19, 22, 25, 27)
    static final Object[][] CATEGORIES = {{1, "Film & Animation", true}, {2, "Autos & Vehicles", true},
            {10, "Music", true}, {15, "Pets & Animals", true}, {17, "Sports", true}, {19, "Travel & Events", true},
            {20, "Gaming", true}, {22, "People & Blogs", true}, {23, "Comedy", true}, {24, "Entertainment", true},
            {25, "News & Politics", true}, {26, "Howto & Style", true}, {27, "Education", true},
            {28, "Science & Technology", true}, {30, "Movies", false}, {44, "Trailers", false}};
    /**
     * Filled once by the static block, grouped by category in CATEGORIES order and then by k. Each
     * run builds the same contents.
     */
    static final List<Video> CATALOGUE = new ArrayList<>();

    static final class Video {
        String id, category, title, description, publishedAt, duration;
        long views;
    }

    static {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            for (Object[] category : CATEGORIES) {
                // count is worked out before the assignable check, so unassignable categories get
                // no videos at all. For example, id 10 gets 6 + 3 = 9 videos and id 1 gets 7.
                int id = (Integer) category[0], count = 6 + id % 7;
                if (!(Boolean) category[2]) continue;
                for (int k = 0; k < count; k++) {
                    // Hashing "id/k" makes every field derived from it the same across runs.
                    byte[] hash = MessageDigest.getInstance("MD5").digest((id + "/" + k).getBytes(StandInServer.UTF8));
                    Video video = new Video();
                    // URL-safe Base64 of the 16 MD5 bytes is 24 characters, and the id keeps the
                    // first 11.
                    video.id = Base64.getUrlEncoder().encodeToString(hash).substring(0, 11);
                    video.category = String.valueOf(id);
                    video.title = category[1] + " pick #" + (k + 1);
                    video.description = "Video " + (k + 1) + " of " + count + " in " + category[1] + ".";
                    // Steps back 41 hours per k and 7 hours per category id from a fixed base in
                    // epoch milliseconds. For example, id 10 with k 2 is (82 + 70) = 152 hours
                    // earlier.
                    video.publishedAt = format.format(1561939200000L - (k * 41L + id * 7L) * 3600000L);
                    // The first three hash bytes read as a big-endian 24-bit number, so views
                    // range from 1000 to 16778215.
                    video.views = 1000 + ((hash[0] & 255) << 16 | (hash[1] & 255) << 8 | hash[2] & 255);
                    // Minutes run 1 to 16 from the low nibble of byte 3, and seconds 0 to 59 from
                    // byte 4. For example, 0x2A and 200 give PT11M20S.
                    video.duration = "PT" + (1 + (hash[3] & 15)) + "M" + (hash[4] & 255) % 60 + "S";
                    CATALOGUE.add(video);
                }
            }
        } catch (Exception e) {
            // Turns a checked exception into an initialization failure of the class.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives every request an answer sealed the same way, errors included. For the endpoint names
     * it does accept, the order is: check the required query parameters, then filter the catalogue
     * by category, then apply the page token, then reorder, then cut one page. g[1] carries the
     * endpoint name that the comparisons below rely on.
     */
    static StandInServer.Reply answer(StandInServer.Req r) throws Exception {
        String[] g = r.at("GET", "/trendpk/public/app/cam/(get_categories|get_videos|get_relevant_videos)");
        if (g == null) return sealed(404, StandInServer.map("error", "no such resource"));
        String region = r.query.get("region"), category = r.query.get("videoCategoryId");
        // Both parameters are required by all three endpoints, but language is only checked for
        // presence.
        if (region == null || r.query.get("language") == null) return sealed(400, StandInServer.map("error", "region and language required"));
        List<Object> items = new ArrayList<>();
        // Returns all of CATEGORIES, unassignable ones included, with no paging.
        if (g[1].equals("get_categories")) {
            for (Object[] c : CATEGORIES)
                items.add(StandInServer.map("kind", "youtube#videoCategory", "id", String.valueOf(c[0]),
                        "snippet", StandInServer.map("channelId", "UC-stand-in", "title", c[1], "assignable", c[2])));
            return sealed(200, StandInServer.map("kind", "youtube#videoCategoryListResponse", "etag", etag(items),
                    "regionCode", region, "items", items));
        }
        List<Video> videos = new ArrayList<>();
        for (Video video : CATALOGUE)
            if (category == null || video.category.equals(category)) videos.add(video);
        boolean related = g[1].equals("get_relevant_videos");
        // The related endpoint takes its token from a parameter with a different name than the
        // other endpoints use.
        String token = r.query.get(related ? "nextPageToken" : "pageToken");
        if (token != null && !token.matches("page\\d+")) return sealed(400, StandInServer.map("error", "bad page token"));
        // The digits after "page" are the start index.
        int from = token == null ? 0 : Integer.parseInt(token.substring(4));
        if (related) {
            // the videos after the given one first, the given one left out
            String videoId = r.query.get("video_id");
            if (videoId == null) return sealed(400, StandInServer.map("error", "video_id required"));
            // If the id is found, the list is rotated left by its index and the head is removed.
            // For example, [a,b,c,d,e] with c becomes [c,d,e,a,b] and then [d,e,a,b]. An unknown
            // id leaves the list whole.
            int at = 0;
            while (at < videos.size() && !videos.get(at).id.equals(videoId)) at++;
            if (at < videos.size()) {
                Collections.rotate(videos, -at);
                videos.remove(0);
            }
        } else if (category == null) {
            // Only the unfiltered list is ordered by views, highest first. Filtered lists keep
            // catalogue order.
            videos.sort(Comparator.comparingLong((Video video) -> video.views).reversed());
        }
        // Clamping both ends means a token past the end gives an empty page instead of an
        // exception.
        for (Video video : videos.subList(Math.min(from, videos.size()), Math.min(from + PAGE, videos.size()))) {
            Map<String, Object> snippet = StandInServer.map("publishedAt", video.publishedAt, "channelId", "UC-stand-in",
                    "title", video.title, "description", video.description, "thumbnails", thumbnails(video.id),
                    "categoryId", video.category, "localized", StandInServer.map("title", video.title, "description", video.description));
            // Related results use the searchResult shape, with a nested id object and no duration
            // or view count.
            items.add(related
                    ? StandInServer.map("kind", "youtube#searchResult", "id", StandInServer.map("kind", "youtube#video", "videoId", video.id), "snippet", snippet)
                    : StandInServer.map("kind", "youtube#video", "id", video.id, "snippet", snippet,
                    "contentDetails", StandInServer.map("duration", video.duration),
                    "statistics", StandInServer.map("viewCount", String.valueOf(video.views))));
        }
        // The next token is null on the last page. totalResults counts the list after filtering
        // and after the related removal.
        return sealed(200, StandInServer.map("kind", related ? "youtube#searchListResponse" : "youtube#videoListResponse",
                "etag", etag(items), "nextPageToken", from + PAGE < videos.size() ? "page" + (from + PAGE) : null,
                "regionCode", region, "pageInfo", StandInServer.map("totalResults", videos.size(), "resultsPerPage", PAGE),
                "items", items));
    }

    /**
     * Five fixed sizes, each URL built from the video id and its width and height.
     */
    static Map<String, Object> thumbnails(String id) {
        Map<String, Object> thumbnails = StandInServer.map();
        String[] names = {"default", "medium", "high", "standard", "maxres"};
        int[][] sizes = {{120, 90}, {320, 180}, {480, 360}, {640, 480}, {1280, 720}};
        for (int i = 0; i < names.length; i++)
            thumbnails.put(names[i], StandInServer.map("url", "http://videos.camsight.test/media/" + id + "-" + sizes[i][0]
                    + "x" + sizes[i][1] + ".png", "width", sizes[i][0], "height", sizes[i][1]));
        return thumbnails;
    }

    /**
     * MD5 of the items' JSON in unpadded URL-safe Base64, so equal items always give the same
     * 22-character tag.
     */
    static String etag(Object items) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(StandInServer.GSON.toJson(items).getBytes(StandInServer.UTF8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    }

    /**
     * Each of the 8 random bytes becomes two uppercase hex characters, high nibble first. The 16
     * ASCII bytes of those characters are the IV itself. Masking with 15 undoes sign extension, so
     * byte -1 gives 'F' and 'F'.
     */
    static StandInServer.Reply sealed(int code, Object body) throws Exception {
        byte[] random = new byte[8], iv = new byte[16];
        StandInServer.RANDOM.nextBytes(random);
        for (int i = 0; i < 8; i++) {
            iv[2 * i] = (byte) "0123456789ABCDEF".charAt(random[i] >> 4 & 15);
            iv[2 * i + 1] = (byte) "0123456789ABCDEF".charAt(random[i] & 15);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The UTF-8 bytes of encryptionKey are used directly as the AES key, so init throws unless
        // they number 16, 24 or 32.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(StandInServer.config.get("encryptionKey").getAsString()
                .getBytes(StandInServer.UTF8), "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(StandInServer.GSON.toJson(body).getBytes(StandInServer.UTF8));
        // The IV goes in front of the ciphertext so the reader can take it back off.
        byte[] combined = new byte[16 + encrypted.length];
        System.arraycopy(iv, 0, combined, 0, 16);
        System.arraycopy(encrypted, 0, combined, 16, encrypted.length);
        // Base64 lines are 76 columns, joined by "\n", with one "\n" appended at the end.
        String text = Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(combined) + "\n";
        return new StandInServer.Reply(code, "text/plain; charset=utf-8", text.getBytes(StandInServer.UTF8));
    }
}
