/*
 * Main screen that replaces every occurrence of the text in tikanmae with the text in tikango
 * inside beforeText and shows the result in afterText. onCreate sets up the bottom navigation,
 * initializes the mobile ads SDK and loads a banner. It then attaches paste, convert and copy
 * listeners, each of which fetches its views again on every click. The convert listener also
 * counts presses in reviewCount and asks the Play in-app review API for a review on the fifth and
 * thirteenth press. The navigation bar opens Main2Activity, which has its own fields, or clears
 * the four fields here.
 */
package com.melnodor.replacetext;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class MainActivity extends AppCompatActivity {
    private Button copyButton;
    private Button haritukeButton;
    private Button henkanButton;
    private AdView mAdView;
    /**
     * Counts conversions for this activity instance only; it is not stored in the Bundle, so it
     * starts again from 0 whenever the activity is recreated.
     */
    int reviewCount = 0;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Home is the current screen, so the only effect is keeping the item selected.
                    return true;
                case R.id.navigation_notifications:
                    Intent intent = new Intent();
                    // The second screen is started through an explicit package and class name with
                    // request code 1, and its home item finishes it to come back here.
                    intent.setClassName("com.melnodor.replacetext", "com.melnodor.replacetext.Main2Activity");
                    startActivityForResult(intent, 1);
                    return true;
                case R.id.navigation_notifications2:
                    EditText beforeText = findViewById(R.id.beforeText);
                    EditText tikanmae = findViewById(R.id.tikanmae);
                    EditText tikango = findViewById(R.id.tikango);
                    EditText afterText = findViewById(R.id.afterText);
                    // All four fields are cleared, including the replacement text, so the next
                    // conversion starts from blank inputs.
                    beforeText.setText("");
                    tikanmae.setText("");
                    tikango.setText("");
                    afterText.setText("");
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Admobの初期化
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        copyButton = findViewById(R.id.copy);
        haritukeButton = findViewById(R.id.harituke);
        henkanButton = findViewById(R.id.henkan);
        EditText editText = findViewById(R.id.tikanmae);
        editText.setWidth(editText.getWidth());
        EditText editText2 = findViewById(R.id.tikango);
        editText2.setWidth(editText2.getWidth());
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText afterText = findViewById(R.id.afterText);
                // An empty result is skipped without a toast, so the clipboard keeps its previous
                // content.
                if (!afterText.getText().toString().isEmpty()) {
                    ClipData.Item item = new ClipData.Item(afterText.getText());
                    String[] mimeType = new String[1];
                    mimeType[0] = "text/plain";
                    // A single plain-text item labelled text_data replaces the previous primary
                    // clip.
                    ClipData cd = new ClipData(new ClipDescription("text_data", mimeType), item);
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(cd);
                    Toast.makeText(getApplicationContext(), "クリップボードにコピーしました", Toast.LENGTH_SHORT).show();
                }
            }
        });

        haritukeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = cm.getPrimaryClip();
                // A null clip and a first item without text, such as one carrying only a URI, both
                // show the same toast.
                if (cd != null) {
                    // Only the first clip item is used, even when the clip holds several.
                    ClipData.Item item = cd.getItemAt(0);
                    if (item.getText() == null || item.getText().toString().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "クリップボードに文字列が存在しません", Toast.LENGTH_SHORT).show();
                    } else {
                        EditText beforeText = findViewById(R.id.beforeText);
                        beforeText.setText(item.getText());
                        Toast.makeText(getApplicationContext(), "文字列を貼り付けました", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "クリップボードに文字列が存在しません", Toast.LENGTH_SHORT).show();
                }
            }
        });

        henkanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText beforeText = findViewById(R.id.beforeText);
                EditText tikanmae = findViewById(R.id.tikanmae);
                EditText tikango = findViewById(R.id.tikango);
                // String.replace swaps every literal match and uses no regular expression, so
                // "a.b.c" with "." and "/" gives "a/b/c". An empty tikanmae matches between every
                // character and at both ends, so "ab" with "-" becomes "-a-b-".
                String afterString = beforeText.getText().toString().replace(tikanmae.getText().toString(), tikango.getText().toString());
                // Output written with System.out shows up in the Android system log.
                System.out.println(afterString);
                EditText afterText = findViewById(R.id.afterText);
                afterText.setText(afterString);


                // The count goes up on every press, even when nothing was replaced. Only the exact
                // values 5 and 13 trigger a request, so later presses never ask again unless the
                // activity is recreated and the count restarts from 0.
                reviewCount += 1;
                if (reviewCount == 5 || reviewCount == 13) {
                    ReviewManager manager = ReviewManagerFactory.create(MainActivity.this);
                    // requestReviewFlow runs asynchronously; if it fails, the listener does
                    // nothing and no review is shown.
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // We can get the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                            // launchReviewFlow needs the ReviewInfo from the successful request.
                            // Its completion listener is empty, so the outcome is never checked
                            // and the converted text is left as it was.
                            Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                            flow.addOnCompleteListener(taskflow -> {
                            });
                        }
                    });
                }
            }
        });
    }
}
