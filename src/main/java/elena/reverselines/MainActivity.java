/*
 * Builds a single-screen tool entirely in code: a full-screen scroll view holding a banner ad, a
 * button that reverses the order of the lines in an edit box, the edit box itself, and a button
 * that copies the box's text to the clipboard. All views are created in onCreate and wired with
 * anonymous listeners that capture the ad view and edit box as final locals. Each button click
 * first requests a fresh ad, then works on the edit box's current text. Touching the outer layout
 * or the reverse button hides the soft keyboard.
 */
package elena.reverselines;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Kept final so the anonymous copy listener can hand it to Toast without naming the outer
     * class.
     */
    final Context context = this;
    ScrollView scrollLayout;
    LinearLayout linearLayout;
    /**
     * Added as the first child of linearLayout, above the ad; nothing else is ever placed in it.
     */
    LinearLayout linearLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        scrollLayout = new ScrollView(this);
        // Replaces the content view set just above, so the screen shows only this scroll view and
        // what is added to it below.
        setContentView(scrollLayout);
        linearLayout = new LinearLayout(this);
        // A ScrollView holds one direct child, so every widget goes into linearLayout and the
        // whole column scrolls together.
        scrollLayout.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF")); //#FFFFFF
        scrollLayout.setBackgroundColor(Color.parseColor("#FFFFFF")); //#FFFFFF
        linearLayout2 = new LinearLayout(this);
        linearLayout.addView(linearLayout2);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setPadding(0, 0, 0, 0);
        linearLayout2.setBackgroundColor(Color.parseColor("#FFFFFF")); //#FFFFFF

        // Relax the thread policy to permit everything
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Create the AdView programmatically
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        final AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Add the AdView to the view hierarchy.
        LinearLayout layout = linearLayout;
        // The order of these addView calls fixes the on-screen order from top to bottom: ad,
        // reverse button, edit box, copy button.
        layout.addView(mAdView);

        // AdMob - Start loading the ad.
        mAdView.loadAd(adRequestBuilder.build());

        Button btnReverse = new Button(this);
        btnReverse.setText("REVERSE LINES");
        btnReverse.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        layout.addView(btnReverse);

        final EditText myEditText = new EditText(this);
        myEditText.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        myEditText.setText("Line 1\nLine 2");
        layout.addView(myEditText);

        btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // AdMob - Reloads the ad
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                mAdView.loadAd(adRequestBuilder.build());

                // BufferedReader.readLine splits on \n, \r or \r\n and strips the terminator, so
                // "a\r\nb" yields [a, b]. A trailing newline adds no empty line: "a\nb\n" gives
                // [a, b], which is written back as "b\na". Empty text gives an empty list and
                // leaves the box empty.
                String text = myEditText.getText().toString();
                BufferedReader reader = new BufferedReader(new StringReader(text));
                String line;
                List<String> list = new ArrayList<>();
                // readLine declares IOException even over a StringReader, so the loop must sit in
                // a try block.
                try {
                    while ((line = reader.readLine()) != null)
                        list.add(line);
                } catch (Exception e) {
                    Log.d("Exception", e.getMessage());
                }
                Collections.reverse(list);
                myEditText.setText("");
                for (int c = 0; c < list.size(); c++) {
                    if (c == 0) {
                        myEditText.setText(list.get(c));
                    } else if (c == list.size()) {
                        myEditText.setText(myEditText.getText().toString() + "\n" + list.get(c));
                    } else {
                        myEditText.setText(myEditText.getText().toString() + "\n" + list.get(c));
                    }
                    Log.d("list", list.get(c));
                }
                myEditText.setText(myEditText.getText().toString());
            }
        });

        Button btnCopy = new Button(this);
        btnCopy.setText("COPY CONTENT TO CLIPBOARD");
        btnCopy.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        layout.addView(btnCopy);

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // AdMob - Reloads the ad
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                mAdView.loadAd(adRequestBuilder.build());

                // Before Honeycomb only the android.text clipboard is available; later releases
                // take a ClipData labelled "Copied Text". Either branch copies the box's full
                // current text, and the toast is shown after both.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(myEditText.getText().toString());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", myEditText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, "Copied text to clipboard.", Toast.LENGTH_LONG).show();
            }
        });

        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the layout can still scroll
                // after the keyboard is hidden.
                return false;
            }
        });

        btnReverse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Returning false lets the button still receive its click after the keyboard is
                // hidden, so the reverse runs on the same tap.
                return false;
            }
        });

    }
}
