/*
 * Checks a set of runtime permissions against the activity and asks the system only for those not
 * yet granted.
 */
package com.fleeksoft.camsight.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {

    public static boolean requestPermission(Activity activity, int requestCode, String... permissions) {

        boolean granted = true;

        ArrayList<String> permissionsNotGranted = new ArrayList<>();
        for (String permission : permissions) {

            boolean permissionGranted = ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
            // granted ends true only if every permission passed; an empty permissions list leaves
            // it true and skips the request.
            granted &= permissionGranted;

            if (!permissionGranted)
                permissionsNotGranted.add(permission);
        }
        if (!granted) {

            // The user's answer arrives later through the activity's onRequestPermissionsResult
            // with requestCode, so a false return means the request is pending, not denied.
            ActivityCompat.requestPermissions(activity,
                    permissionsNotGranted.toArray(new String[0]),
                    requestCode);
        }
        return granted;
    }
}
