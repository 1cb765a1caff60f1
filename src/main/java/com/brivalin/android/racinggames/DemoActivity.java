/*
 * Hosts the game. onCreate picks a writable files directory, hands it to BrivaLinClass, reads the
 * device ID, builds LoadedData and starts the analytics and social services. Lifecycle callbacks
 * forward pause, resume and music control to the shared GL view in mGLView. Resume also asks the
 * ad coordinator in LoadedData.BannersClass to reload while the native side reports the menu. A
 * name-entry dialog validates input with Lats_Char_Found and passes the result back to the GL
 * view. Native methods come from the library loaded in the static block.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.chartboost.sdk.ChartBoost;
import com.mopub.mobileads.MoPubView;

import java.io.File;

public class DemoActivity extends Activity {
    private static final String TAG = "MyGame";
    public static Context context;
    public static MoobGLSurface mGLView = null;
    static int MEDIA = 0;
    private int MOV_none = 0;
    private int MOV_intro = 1;
    private int MOV_intro2 = 2;
    private int MOV_new_game = 3;
    private int MOV_game_over = 4;
    private int MOV_winner = 5;
    public LoadedData load_data;
    public static BrivaLin BrivaLinClass = new BrivaLin();
    public static String Name = "";
    public static int Score = 0;
    public static String DeviceID = "";
    public static String FULL_PATH = "";
    private static final int DIALOG_TEXT_ENTRY = 1;
    public static int g_iScreenWidth = 0;
    public static int g_iScreenHeight = 0;
    public static boolean bSvorot = false;
    public static boolean load_of = false;

    public void loadTapjoySDK(MoPubView mBanner) {
        Log.i("banners", "try tap joy trigger");
        LoadedData.BannersClass.loadTapjoySDK(mBanner);
    }

    public void loadChartboostSDK(MoPubView mBanner) {
        Log.i("banners", "try char boost trigger");
        LoadedData.BannersClass.loadChartboostSDK(mBanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Log.d(TAG, "onCreate()");
        int sdkversion = Build.VERSION.SDK_INT;
        Log.i(TAG, "version = " + sdkversion);
        // Before Froyo there is no getExternalFilesDir, so the folder chain is built by hand. Each
        // mkdir makes only one level, so parents must come before children in the array.
        if (sdkversion < Build.VERSION_CODES.FROYO) {
            String storage = Environment.getExternalStorageDirectory() + "";
            Log.i(TAG, "getExternalStorageDirectory = " + storage);
            int n_folders = 4;
            String[] newFolder = new String[n_folders];
            File[] myNewFolder = new File[n_folders];
            newFolder[0] = "/Android";
            newFolder[1] = "/Android/data";
            newFolder[2] = "/Android/data/com.brivalin.android.racinggames";
            newFolder[3] = "/Android/data/com.brivalin.android.racinggames/files";
            for (int i = 0; i < n_folders; i++) {
                myNewFolder[i] = new File(storage + newFolder[i]);
                myNewFolder[i].mkdir();
            }
            // Ends with a slash, like the other branch, so callers can append a file name
            // directly.
            FULL_PATH = storage + "/Android/data/com.brivalin.android.racinggames/files/";
        } else {
            // getExternalFilesDir returns null when storage is absent; the app's internal files
            // folder is used then.
            File externalDir = getExternalFilesDir(null);
            FULL_PATH = (externalDir != null ? externalDir : getFilesDir()) + "/";
        }
        BrivaLinClass.SetFilePath(FULL_PATH, this);
        Log.i(TAG, "FULL_PATH = " + FULL_PATH);
        DeviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.load_data = new LoadedData(this);
        BrivaLinClass.GetNewsNumber();
        Log.i("GET RESPONSE", "inet");
        AllService.initFlurry(this);
        AllService.initOpenFeint(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mGLView can still be null if the activity pauses before the GL view exists.
        // WillResignActive is sent before Pause, and music stops only when a renderer is present.
        if (mGLView != null) {
            mGLView.WillResignActive();
        }
        Log.d(TAG, "onPause()");
        setVisible(false);
        if (mGLView != null) {
            mGLView.Pause();
            if (mGLView.getRender() != null) {
                mGLView.getRender().stopMusic();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setVisible(true);
        ChartBoost.getSharedChartBoost(this);
        BrivaLinClass.GetNewsNumber();
        Log.d(TAG, "onResume()");
        // Ads are reloaded only while the native game reports the menu, so resuming in the middle
        // of a game does not trigger OnResumeCheck.
        if (nativeGetIsMenu()) {
            LoadedData.BannersClass.OnResumeCheck();
        }
        if (mGLView != null) {
            mGLView.onResume();
            if (mGLView.getRender() != null) {
                mGLView.getRender().returnMusic();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the game instead of closing the activity, as long as a GL view
        // exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && mGLView != null) {
            mGLView.pressBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the process also discards every static field here, such as mGLView, Name and
        // Score, so the next launch starts from scratch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns true only for a non-empty string whose every character is allowed; an empty string
     * returns false. The range ' ' to '9' covers space, digits and the punctuation between them.
     * Letters and the listed symbols are also accepted, but '@', '^', '_', '`' and non-ASCII
     * characters are not. For example, "Bob 7" passes, while "Ann_1" fails at '_'.
     */
    public static boolean Lats_Char_Found(String ss) {
        boolean found = false;
        for (int i = 0; i < ss.length(); i++) {
            if ((ss.charAt(i) >= 'a' && ss.charAt(i) <= 'z') || ((ss.charAt(i) >= 'A' && ss.charAt(i) <= 'Z') || ((ss.charAt(i) >= ' ' && ss.charAt(i) <= '9') || ss.charAt(i) == '-' || ss.charAt(i) == '!' || ss.charAt(i) == ' ' || ss.charAt(i) == '\"' || ss.charAt(i) == '#' || ss.charAt(i) == '$' || ss.charAt(i) == '%' || ss.charAt(i) == '&' || ss.charAt(i) == '\'' || ss.charAt(i) == '(' || ss.charAt(i) == ')' || ss.charAt(i) == '*' || ss.charAt(i) == '+' || ss.charAt(i) == ',' || ss.charAt(i) == '.' || ss.charAt(i) == '/' || ss.charAt(i) == ':' || ss.charAt(i) == ';' || ss.charAt(i) == '<' || ss.charAt(i) == '=' || ss.charAt(i) == '>' || ss.charAt(i) == '?' || ss.charAt(i) == '[' || ss.charAt(i) == '\\' || ss.charAt(i) == ']' || ss.charAt(i) == '{' || ss.charAt(i) == '}' || ss.charAt(i) == '|' || ss.charAt(i) == '~'))) {
                found = true;
            } else {
                return false;
            }
        }
        return found;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOG_TEXT_ENTRY:
                LayoutInflater factory = LayoutInflater.from(this);
                final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
                // On OK, an empty entry is sent as "", a string with a disallowed character as
                // "error", and anything else as typed. Nothing is sent when no GL view exists.
                dialog = new AlertDialog.Builder(this).setTitle("Enter your name").setView(textEntryView).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int whichButton) {
                        EditText user_text_edit = (EditText) textEntryView.findViewById(R.id.username_edit);
                        String str = user_text_edit.getText().toString();
                        if (DemoActivity.mGLView != null) {
                            if (str.length() == 0) {
                                DemoActivity.mGLView.ReturnName("");
                            } else if (!DemoActivity.Lats_Char_Found(str)) {
                                DemoActivity.mGLView.ReturnName("error");
                            } else {
                                DemoActivity.mGLView.ReturnName(str);
                            }
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int whichButton) {
                    }
                }).create();
                // showDialog creates this dialog once and then reuses it, so the field is
                // prefilled from Name only at creation. The value CHANGENAME leaves the field
                // empty.
                if (Name.compareTo("CHANGENAME") != 0) {
                    EditText user_text_edit = (EditText) textEntryView.findViewById(R.id.username_edit);
                    user_text_edit.setText(Name);
                }
                break;
        }
        return dialog;
    }

    public void OpenDialogName() {
        Log.i(TAG, "showDialog");
        // showDialog must run on the UI thread, so the call is posted there and this method can be
        // called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DemoActivity.this.showDialog(DIALOG_TEXT_ENTRY);
            }
        });
    }

    /**
     * This and the two forwarders below drop the call when no GL view exists yet.
     */
    public static void UnlockAchiv(int _id) {
        if (mGLView != null) {
            mGLView.UnlockAchiv(_id);
        }
    }

    public void ReturnScores(String str_name, String device_id, int score) {
        if (mGLView != null) {
            mGLView.ReturnScores(str_name, device_id, score);
        }
    }

    public void SendResult(int result) {
        if (mGLView != null) {
            mGLView.SendResult(result);
        }
    }

    /**
     * Implemented in the native library that the static block loads when the class is first
     * initialised, before any of these can be called.
     */
    static native boolean nativeGetIsMenu();

    private static native void nativeAddCoins(int i);

    private static native void nativeDidVideo(int i);

    private static native void nativeStatusDaily(boolean z);

    static {
        System.loadLibrary("moob");
    }
}
