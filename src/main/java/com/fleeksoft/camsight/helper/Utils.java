/*
 * Static helpers for an Android camera app: they make timestamped JPEG file paths in the public
 * Pictures folder or the app cache, decode bitmaps from bytes or content URIs, rotate a photo
 * upright from its EXIF tag and save a compressed cache copy, build OkHttp multipart bodies with a
 * media type guessed from the file extension, format and parse dates, pick a two-letter country
 * code, and launch share, email and FirebaseUI sign-in screens. The only shared state is the
 * static field that convertTimeIntoMills writes and returns, so the other methods can be called in
 * any order.
 */
package com.fleeksoft.camsight.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.firebase.ui.auth.AuthUI;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Utils {

    /**
     * Written by convertTimeIntoMills on each successful parse and returned from it; being static,
     * one value is shared by every caller and thread.
     */
    private static long timeInMilliseconds;

    /**
     * Returns only a path and does not create the file; the CamSight folder under the public
     * Pictures directory is made on demand, and null comes back if mkdirs fails. The name holds no
     * year and stops at seconds, so two calls in the same second give the same path.
     */
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CamSight");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCamSightApp", "failed to create directory");
                return null;
            }
        }
        // Pattern MMdd_HHmmss yields a name such as "0303_140509_CamSight.jpg" for 14:05:09 on the
        // third day of the third month.
        String timeStamp = new SimpleDateFormat("MMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + timeStamp + "_CamSight.jpg");
    }

    /**
     * The stream-cache folder sits inside the app's own cache directory, which already exists, so
     * a single mkdir is enough; as with getOutputMediaFile, only the path is built and same-second
     * calls collide.
     */
    public static File getTempFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File cacheDir = new File(context.getCacheDir(), "/stream-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return new File(cacheDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }


    public static Bitmap inputStreamToBitmap(byte[] data) {

        // Decodes fully in memory; BitmapFactory returns null when the bytes are not a decodable
        // image.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(data));

    }

    public static Bitmap uriToBitmap(Context context, Uri selectedFileUri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap image = null;
        try {
            // Opening through the content resolver read-only lets both file and content URIs work;
            // an IOException leaves image null, which is what the method then returns.
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
        }
        return image;
    }

    public static Uri getUriFromBitmap(Context context, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // MediaStore stores the bitmap with the fixed title "Title" and returns its content URI as
        // a string, or null when the insert fails, which is passed through as a null Uri.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Loads the full image from imageUri, reads its EXIF orientation from the file at path,
     * rotates the pixels upright, then writes a JPEG copy into the cache directory named after the
     * image's MediaStore file name and returns the rotated bitmap; any IOException stops the steps
     * early and returns whatever bitmap was reached.
     */
    public static Bitmap compressAndResizeToBitmap(Activity activity, String path, Uri imageUri, int ratio, int quality) {
        Bitmap bm = null;
        try {

            bm = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);

            ExifInterface ei = new ExifInterface(path);
            // EXIF is read from the file path rather than the URI, so path must point at the same
            // image that imageUri loads.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            // EXIF orientations 6, 3 and 8 mean the stored pixels are turned 90, 180 and 270
            // degrees; any other value, including normal and mirrored tags, keeps the identity
            // matrix and the image is copied unchanged.
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // The filter flag smooths pixels while the matrix is applied, which matters for
            // rotations.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true); // rotating bitmap


            final String[] imageColumns = {MediaStore.Images.Media.DATA};
            final String imageOrderBy = null;
            String selectedImagePath = "";
            // The DATA column gives the file-system path behind the URI; only its last name part
            // is used below to name the cache copy.
            Cursor cursor = activity.getContentResolver().query(imageUri, imageColumns,
                    null, null, imageOrderBy);
            if (cursor != null) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) {
                    selectedImagePath = cursor.getString(column_index);
                }
                cursor.close();
            }


            // Deleting an existing file of the same name first makes the new JPEG replace any
            // earlier copy.
            File file = new File(activity.getCacheDir(), new File(selectedImagePath).getName());
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream out = new FileOutputStream(file);
            // The cache copy is always written at JPEG quality 60, whatever the caller passes.
            bm.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();

        } catch (IOException e) {
        }
        return bm;

    }


    public static Uri fileToURI(String path) {
        File file = new File(path);
        // Wraps the path in a file URI without checking that the file exists.
        return Uri.fromFile(file);
    }

    public static RequestBody createRequestBody(String txt) {
        // Text fields of a multipart upload are sent with the multipart/form-data media type.
        return RequestBody.create(MultipartBody.FORM, txt);
    }

    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri, Context context) {//here e.g partName == image and fileUri == uri of image in resources

        File file = new File("");

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse(context.getContentResolver().getType(fileUri)), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    // custom font loader
    public static Typeface getFont(Context context, String font) {
        // The font name must include its extension, e.g. "Roboto.ttf" loads
        // assets/fonts/Roboto.ttf.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
    }

    //GET DATE AND TIME
    public static String getDate() {
        Calendar c = Calendar.getInstance();
        // Gives short weekday and month names and 12-hour time with an AM/PM marker, in the
        // device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("EEE, MMM dd, yyyy hh:mm aaa");
        return df.format(c.getTime());

    }


    public static Long convertTimeIntoMills(String time) {
        // Only the part before the first dot is parsed, so a timestamp with fractional seconds and
        // a zone suffix keeps just its date and whole seconds.
        String arr[] = time.split("\\.");

        // The pattern has no zone field, so the time is read in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            timeInMilliseconds = sdf.parse(arr[0]).getTime();
        } catch (ParseException e) {

        }
        return timeInMilliseconds;

    }


    /**
     * Tries the SIM country, then the network country, then the first configured locale's country,
     * accepting each only when it is exactly two letters and returning it in lower case; "pk" is
     * returned when none qualifies.
     */
    public static String getDeviceCountryCode(Context context) {
        // Try to get country code from TelephonyManager service
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Query first getSimCountryIso()
            String countryCode = tm.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2)
                return countryCode.toLowerCase();

            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                // Special case for CDMA Devices
                countryCode = tm.getNetworkCountryIso();
            } else {
                // For 3G devices (with SIM) query getNetworkCountryIso()
                countryCode = tm.getNetworkCountryIso();
            }

            if (countryCode != null && countryCode.length() == 2)
                return countryCode.toLowerCase();
        }

        // If network country not available (tablets maybe), get country code from Locale class
        String country;
        // Android N (API 24) added the locale list; older versions only expose the single locale
        // field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            country= context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }else{
            country= context.getResources().getConfiguration().locale.getCountry();
        }

        if (country != null && country.length() == 2)
            return country.toLowerCase();

        // General fallback applies only if everything else fails
        return "pk";
    }


    /**
     * Builds one file body per entry whose path is not null or empty, skipping the rest; files are
     * not opened here, so a missing file only shows up when the body is written.
     */
    public static Map<String, RequestBody> getFilesRequestBody(Map<String, String> filePathMap) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : filePathMap.keySet()) {
            String documentPath = filePathMap.get(key);
            if (!TextUtils.isEmpty(documentPath)) {
                File file = new File(documentPath);
                RequestBody requestBodyFile = RequestBody.create(getMediaType(file), file);
                // The key is shaped so that, wrapped as name="..." in a Content-Disposition
                // header, it also carries the file name: key image with file a.jpg gives image";
                // filename="a.jpg.
                String paramName = key + "\"; filename=\"" + file.getName();
                requestBodyMap.put(paramName, requestBodyFile);
            }
        }
        return requestBodyMap;

    }

    private static MediaType getMediaType(File file) {
        String encoded = MimeTypeMap.getFileExtensionFromUrl(file.toURI().toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(encoded);
        if (mimeType == null) {
            String fileName = file.getName();
            final int lastDot = fileName.lastIndexOf(".");
            if (lastDot != -1) {
                mimeType = fileName.substring(lastDot + 1, fileName.length());
            }
        }
        if (mimeType == null) {
            mimeType = "image/*";
        }
        MediaType mediaType = MediaType.parse(mimeType);
        return mediaType != null ? mediaType : MediaType.parse("image/*");
    }

    public static void shareApp(Context context) {
        String shareText = "Enjoy visual search, face change and trending videos app. " + getAppLink();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);

        try {
            // A chooser lets the user pick the target app; any exception from starting it is
            // swallowed.
            context.startActivity(Intent.createChooser(intent, "Share App"));
        } catch (Exception e) {
        }
        return;

    }

    @NonNull
    public static String getAppLink() {
        // Builds the store listing address from the running app's package name, taken from the App
        // singleton.
        return "https://play.google.com/store/apps/details?id=" + App.getInstance().getPackageName();
    }

    public static void feedbackEmail(Context context) {

        // A mailto URI with ACTION_SENDTO limits handlers to email apps; the same address is also
        // put in EXTRA_EMAIL.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@mail.example", null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "CamSight App Feedback");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});

        context.startActivity(Intent.createChooser(sendIntent, "Send email..."));


    }

    /**
     * Starts FirebaseUI sign-in offering email and Google accounts; the outcome comes back to the
     * activity's onActivityResult under request code 101, which callers must match.
     */
    public static void setFirstoreAuth(Activity activity) {

        List<AuthUI.IdpConfig> providers = Arrays.asList(

                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build()

        );


        // Create and launch sign-in intent
        activity.startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setLogo(R.mipmap.ic_launcher)
                        .build(),
                101);
    }


    /**
     * Deletes whichever Firebase user is currently signed in, anonymous or not; delete runs
     * asynchronously and its result is not observed here.
     */
    public static void removeAnonymousUser() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            currentUser.delete();
        }
    }
}
