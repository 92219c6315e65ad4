/*
 * Checks at runtime that the installed package is signed with the expected certificate, and
 * schedules a process exit on the main looper when the certificate text's hash differs.
 */
package com.talrefen.rld;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureChecker {
    /**
     * Compares the hash of the app's first signing certificate with the expected one
     * and exits the process after a random delay of 2 to 6 seconds if it differs.
     */
    public static void checkSignature(Context context) {
        Signature[] sigs = null;
        // Any lookup failure leaves sigs null, so the check then does nothing.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            sigs = info.signatures;
        } catch (Exception ignored) {
        }
        if (sigs != null && sigs[0] != null) {
            String currentSignature = sigs[0].toCharsString();
            if (currentSignature != null) {
                // Uses String.hashCode of the certificate's character form, not the full text.
                if (currentSignature.hashCode() != Integer.valueOf("1064545897").intValue()) {
                    // A drawn value of 3 gives (3 + 2) * 1000 = 5000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Ends the whole process, not only the current activity.
                            System.exit(0);
                        }
                    }, (new Random().nextInt(5) + 2) * 1000);
                }
            }
        }
    }
}
