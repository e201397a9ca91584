/*
 * Second screen that puts the text of tikanmae2 after each character typed in beforeText2 and
 * shows the result in afterText2. onCreate wires the bottom navigation, loads a banner ad and
 * attaches three click listeners. Each listener looks up its EditText views again on every click,
 * so the only state they share is what is on screen. Paste fills beforeText2 from the clipboard,
 * convert writes afterText2, and copy puts afterText2 on the clipboard. The navigation bar can
 * close this screen or clear all three fields.
 */
package com.melnodor.replacetext;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class Main2Activity extends AppCompatActivity {
    private Button copyButton;
    private Button haritukeButton;
    private Button henkanButton;
    private AdView mAdView;

    /**
     * Returning true marks the tapped item as selected; any id not listed falls through to false,
     * which leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // MainActivity opens this screen with startActivityForResult, so finishing it
                    // goes back to that screen rather than starting a new copy.
                    finish();
                    return true;
                case R.id.navigation_notifications:
                    // This item is the current screen, so the only effect is keeping it selected.
                    return true;
                case R.id.navigation_notifications2:
                    EditText beforeText2 = findViewById(R.id.beforeText2);
                    EditText tikanmae2 = findViewById(R.id.tikanmae2);
                    EditText afterText2 = findViewById(R.id.afterText2);
                    // Input, separator and result are cleared together, so no result from earlier
                    // text is left behind.
                    beforeText2.setText("");
                    tikanmae2.setText("");
                    afterText2.setText("");
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default request with no extra settings is sent as soon as the view is found.
        mAdView.loadAd(adRequest);

        copyButton = findViewById(R.id.copy2);
        haritukeButton = findViewById(R.id.harituke2);
        henkanButton = findViewById(R.id.henkan2);
        EditText editText = findViewById(R.id.tikanmae2);
        editText.setWidth(editText.getWidth());
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText afterText2 = findViewById(R.id.afterText2);
                // An empty result is skipped without a toast, so whatever the clipboard already
                // holds stays there.
                if (!afterText2.getText().toString().isEmpty()) {
                    ClipData.Item item = new ClipData.Item(afterText2.getText());
                    String[] mimeType = new String[1];
                    mimeType[0] = "text/plain";
                    // A single plain-text item labelled text_data becomes the primary clip and
                    // replaces the previous clipboard content.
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
                // A null clip and a first item without text both lead to the same toast.
                if (cd != null) {
                    // Only the first item is read; getText is null for an item that carries only a
                    // URI or an intent, so such an item counts as having no text.
                    ClipData.Item item = cd.getItemAt(0);
                    if (item.getText() == null || item.getText().toString().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "クリップボードに文字列が存在しません", Toast.LENGTH_SHORT).show();
                    } else {
                        EditText beforeText2 = findViewById(R.id.beforeText2);
                        // Any text already in beforeText2 is replaced, not appended to.
                        beforeText2.setText(item.getText());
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
                EditText beforeText2 = findViewById(R.id.beforeText2);
                EditText tikanmae2 = findViewById(R.id.tikanmae2);
                String beforeString2 = beforeText2.getText().toString();
                // The separator is read from tikanmae2 on each append, so buff ends up with one
                // separator after every character except the high half of a surrogate pair.
                StringBuffer buff = new StringBuffer();

                // Insert the given string after every character, then drop the trailing one
                char[] chars = beforeString2.toCharArray();
                String str;
                for(char word : chars) {
                    buff.append(word);
                    // A surrogate pair is one character, so nothing goes between its two halves.
                    if (!Character.isHighSurrogate(word)) {
                        buff.append(tikanmae2.getText().toString());
                    }
                }
                // Example: "abc" with separator "-" gives buff "a-b-c-"; lastIndexOf returns 5,
                // and deleting 5 to 6 leaves "a-b-c". With an empty separator lastIndexOf returns
                // buff.length(), so the length check fails and the text is kept unchanged. With
                // empty input buff.length() is 0 and the result is an empty string.
                int val = buff.lastIndexOf(tikanmae2.getText().toString());
                if (buff.length() > 0 && buff.length() > val) {
                    str = buff.delete(val, val + tikanmae2.getText().toString().length()).toString();
                } else {
                    str = buff.toString();
                }
                EditText afterText2 = findViewById(R.id.afterText2);
                afterText2.setText(str);
            }
        });
    }

}
