/*
 * Runs the launch screen. It requests storage and network permissions, fetches a promotional
 * dialog from a server, shows an interstitial ad as soon as it loads, and starts Flurry tracking.
 * Tapping the start button opens the cropper library's image chooser; the picked image goes to the
 * crop screen, after a read-permission request if one is needed. The cropped uri is saved in
 * preferences under "resulturi", and then Edit_Activity is started. mCropImageUri carries the
 * picked uri across that permission request, from onActivityResult to onRequestPermissionsResult.
 */
package com.evrovio.gardenphotoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class Start_Activity extends AppCompatActivity {
    /**
     * Request code for the five-permission request in requestPermission;
     * onRequestPermissionsResult tells it apart from code 0, which is used for the read request
     * made after picking.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Holds the picked image uri while read permission is being requested; it is set only in
     * onActivityResult and read only in the code-0 branch of onRequestPermissionsResult.
     */
    private Uri mCropImageUri;
    TextView app_title;
    private ImageView imgBtnStart;
    private Typeface font01;
    public Animation clockTurn;
    public Animation bounce_setting;
    ImageView btnmenu;
    ImageView btnshare;
    String applink;
    TextView screenshot;
    private GifImageView gifImageView;
    boolean adsbool =false;
    /**
     * Set true when a server response arrives, and cleared once its dialog has been shown.
     */
    boolean ishurry=false;
    /**
     * These three fields hold the values from the last object in the server's JSON array and are
     * passed to HuryUpDialog.
     */
    private String hurryTitle;
    private String hurryMsg;
    private String hurryLink;
    /**
     * Static, so one queue outlives this activity instance and serves every call to webservise.
     */
    private static RequestQueue requestQueue;

    private static ViewPager mPager;
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_);




        // Kept final because the menu listener uses its themed context to build the popup.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.hide();


        // Runtime permission requests exist only from Android 6.0 (API 23); on older versions,
        // permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {

                requestPermission();

            }
        }

        // Starts the asynchronous fetch for the promotional dialog; Volley delivers the response
        // later on the main thread, after onCreate has returned.
        webservise(2);
        final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequestInt = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInt);
        // The listener shows the ad the moment loading finishes, so it appears over this screen
        // without any user action; if loading fails, nothing is shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        btnmenu=findViewById(R.id.btnmenu);
        btnshare=findViewById(R.id.btn_share);

        app_title=findViewById(R.id.app_title);
        // The font file must exist in the app's assets under exactly this name.
        font01= Typeface.createFromAsset(getApplicationContext().getAssets(),"ic_app_font1.otf");
        app_title.setTypeface(font01);

        imgBtnStart = findViewById(R.id.btn_start);


        clockTurn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.back_anim);
        imgBtnStart.startAnimation(clockTurn);

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share text is rebuilt on every tap and stored in the applink field,
                // overwriting the previous value.
                applink = getString(R.string.app_name) + " app by #exampledev\nhttps://share.example/app";

                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, applink);
                share.setType("text/plain");
                startActivity(share);
            }
        });


        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(actionBar.getThemedContext(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // item2 opens the app's store page, first as a market: URI and then, if no
                        // app handles that scheme, as a web address; item1 opens the privacy
                        // policy screen. Every item, known or not, is reported as handled by
                        // returning true.
                        switch (item.getItemId()) {
                            case R.id.item2:
                                try {
                                    Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://"+getResources().getString(R.string.strUriApp00)));
                                    startActivity(intentPlayStore);
                                } catch (ActivityNotFoundException e) {
                                    Intent intentWebPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"+getResources().getString(R.string.strUriApp00)));
                                    startActivity(intentWebPlayStore);

                                }
                                break;

                            case R.id.item1:

                                Intent intentPrivacy = new Intent(Start_Activity.this, Privacy_policy_activity.class);
                                startActivity(intentPrivacy);

                                break;

                            default:
                                break;

                        }
                        return true;
                    }

                });
                popup.show();
            }
        });

        imgBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cropper library's chooser; its result returns to onActivityResult with
                // request code 200.
                onSelectImageClick(v);


            }
        });



        // Flurry is built once per onCreate with the key from resources; sessions are then opened
        // in onStart and ended in onPause and onStop.
        new FlurryAgent.Builder()
                .build(this, getResources().getString(R.string.FLURRY_API_KEY)); // initializes your FlurryAgent

    }


    private void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);


    }



    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 is the request code of the chooser opened by CropImage.startPickImageActivity; a
        // cancelled pick, or any result other than OK, is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // When the uri needs READ_EXTERNAL_STORAGE and it is not yet granted, the uri is
            // parked in mCropImageUri and cropping resumes in onRequestPermissionsResult under
            // request code 0.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {

                startCropImageActivity(imageUri);
            }
        }
        // 203 is the code the crop screen from startCropImageActivity reports with; only RESULT_OK
        // continues, so a cancel or error leaves the user on this screen.
        if (requestCode == 203) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resulturi = result.getUri();
                // The cropped uri is passed on through preferences, as its string form under the
                // key "resulturi", rather than as an intent extra.
                PreferenceUtil.putData(getApplicationContext()).putString("resulturi", String.valueOf(resulturi)).apply();


                Intent intent = new Intent(Start_Activity.this, Edit_Activity.class);
                startActivity(intent);

            }

        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // Opens the crop screen with guidelines always shown and multi-touch resizing allowed; its
        // result comes back under code 203.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);

    }


    /**
     * Returns true only if all five permissions are granted; a single missing one makes onCreate
     * request the whole set again.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED &&
                result4 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // READ_EXTERNAL_STORAGE is listed first, so grantResults[0] in onRequestPermissionsResult
        // is its answer.
        ActivityCompat.requestPermissions(Start_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}
                , PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // an interrupted request delivers empty results
                if (grantResults.length > 0) {
                    // Only the read-storage answer is checked; denials of the other four
                    // permissions show no message.
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!readAccepted)

                        Toast.makeText(Start_Activity.this, "No Permission", Toast.LENGTH_SHORT).show();

                }
                break;
            case 0:
                // The read permission asked for in onActivityResult: crop the kept uri.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(mCropImageUri);
                }
                break;
        }
    }



    @Override
    protected void onStart() {
        super.onStart();

        // Opens a Flurry session each time the screen becomes visible.
        FlurryAgent.onStartSession(this, getResources().getString(R.string.FLURRY_API_KEY));
    }

    @Override
    protected void onStop() {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the session when the screen is paused; onStop ends it again.
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        finish();

        return;
    }



    /**
     * Only position 2 does anything; any other value returns without sending a request.
     */
    private void webservise(int position){
        if (position==2){
            // Sends a POST to the address in R.string.hurry; because getParams returns null, no
            // form parameters are sent.
            StringRequest stringRequest=new StringRequest(Request.Method.POST, getString(R.string.hurry),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            ishurry=true;
                            try {
                                // The body must be a JSON array; anything else throws
                                // JSONException, which is only printed, so no dialog appears.
                                JSONArray jsonArray=new JSONArray(s);
                                if (jsonArray.length()>0){
                                    // Each pass overwrites the three fields, so only the last
                                    // object is shown; for example, with three objects the dialog
                                    // uses the one at index 2. A missing key throws and skips the
                                    // dialog.
                                    for (int i=0;i<jsonArray.length();i++){
                                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                                        hurryTitle=jsonObject.getString("title");
                                        hurryMsg=jsonObject.getString("description");
                                        hurryLink=jsonObject.getString("link");
                                    }
                                    // ishurry was set true at the start of this callback, so the
                                    // dialog appears once for each non-empty, fully parsed
                                    // response.
                                    if (ishurry){
                                        HuryUpDialog huryUpDialog =new HuryUpDialog();
                                        huryUpDialog.showDialog(Start_Activity.this,hurryTitle,hurryMsg,hurryLink);
                                        ishurry=false;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return null;
                }
            };
            // One request queue serves every call, also across recreated screens.
            if (requestQueue == null) requestQueue= Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }
    }

}
