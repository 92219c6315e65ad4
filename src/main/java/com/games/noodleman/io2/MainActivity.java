/*
 * Runs the external signature check each time this activity is created, after the standard
 * Activity setup.
 */
package com.games.noodleman.io2;

import android.app.Activity;
import android.os.Bundle;

import com.talrefen.rld.SignatureChecker;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignatureChecker.checkSignature(this);
    }
}
