/*
 * Computes a body mass index live as the user types and highlights the matching range label. Both
 * input fields feed the same path: any edit calls perform, which reads both fields, divides height
 * by 100, squares it, divides weight by that square, and passes the result to setCatagry before
 * showing it rounded to one decimal. setCatagry recolours the result view and pairs of label views
 * so that only the pair for the current range stands out. The options menu opens an email chooser
 * or the store listing. A banner ad is created and loaded in onCreate and destroyed in onDestroy.
 */
package com.dalrania.bmicalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Read again on every edit of either field. Both must hold non-blank text before perform
     * computes anything.
     */
    EditText height, weight;
    String heightText, weightText;

    /**
     * tv shows the numeric result. The rest are label views used in pairs, and setCatagry gives
     * exactly one pair, plus tv, a highlight colour.
     */
    TextView tv, vsu, vsu2, sv, sv2, un, un2, nor, nor2, ov,
            ov2, oc1, oc2, occ1, occ2, occc2, occc1;
    /**
     * Overwritten by each successful perform and read by nothing else in this class. It stays 0
     * until both fields parse.
     */
    double bmi;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, because they look up views in this
        // inflated layout.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        height = findViewById(R.id.height);
        weight = findViewById(R.id.weight);

        vsu = findViewById(R.id.vsu);
        vsu2 = findViewById(R.id.vsu2);
        tv = findViewById(R.id.show);
        sv = findViewById(R.id.sv);
        sv2 = findViewById(R.id.sv2);
        un = findViewById(R.id.un);
        un2 = findViewById(R.id.un2);

        nor = findViewById(R.id.nor);
        nor2 = findViewById(R.id.nor2);
        ov = findViewById(R.id.ov);
        ov2 = findViewById(R.id.ov2);
        oc1 = findViewById(R.id.oc1);
        oc2 = findViewById(R.id.oc2);

        occ1 = findViewById(R.id.occ1);
        occ2 = findViewById(R.id.occ2);
        occc2 = findViewById(R.id.occc2);
        occc1 = findViewById(R.id.occc1);
        occc2 = findViewById(R.id.occc2);
        // Built in code rather than in the layout. It is added to the layout's container before
        // loadAd requests content for it.
        adView= new AdView(this, "YOUR_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer= findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Only afterTextChanged reacts, so perform sees the field's text after the edit is
        // applied. The other two callbacks stay empty.
        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                perform();

            }
        });

        // Same hookup as weight. Editing either field recalculates using the current content of
        // the other.
        height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                perform();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before the activity goes away. adView is always assigned in
        // onCreate, so it is set here.
        adView.destroy();
        super.onDestroy();
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.manu_main, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Feedback add
        if (id == R.id.feedack) {
            // Used as the recipient in a mailto URI. Pairing ACTION_SENDTO with that scheme
            // narrows the chooser to apps that handle email.
            final String AppEmailAddress = "feedback@mail.example";
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", AppEmailAddress, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "BmiCalculator");
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }// Menu Feedback Add
        // A separate if rather than else-if. The two ids differ, so at most one of the branches
        // runs for a given item.
        if (id == R.id.rate) {
            Toast.makeText(this, "Rate is selecte", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market scheme asks a store app to open the details page for this package name.
            // The chooser lets the user pick which app handles it.
            intent.setData(Uri.parse("market://details?id=com.dalrania.bmicalculator"));
            Intent chooser = Intent.createChooser(intent, "Lanch Market");
            startActivity(chooser);
        }
        // The superclass call runs for every item, whether or not a branch above handled it, and
        // its result is returned.
        return super.onOptionsItemSelected(item);

    }


    /**
     * Public so either text watcher can call it. It does nothing unless both fields are non-blank
     * and parse as numbers, so the display keeps its last value while input is partial.
     */
    public void perform() {
        // Trimming makes whitespace-only fields count as empty. The parse below uses the untrimmed
        // text, which parseDouble accepts because it ignores surrounding whitespace.
        if (height.getText().toString().trim().length() > 0 && weight.getText().toString().trim().length() > 0) {

            double h;
            double w;
            try {
                h = Double.parseDouble(height.getText().toString());
                w = Double.parseDouble(weight.getText().toString());
            } catch (NumberFormatException e) {
                // Incomplete input such as "." while the user is typing
                return;
            }
            // Turns the height entry into a hundredth of its value before squaring. Example: 170
            // becomes 1.7, the square is 2.89, and a weight of 65 gives 65 / 2.89 ≈ 22.49.
            h = h / 100;
            // A zero height with a positive weight gives an infinite result. Zero for both gives
            // NaN.
            bmi = w / (h * h);
            // Colours are applied before the text. Both use the same bmi value computed just
            // above.
            setCatagry(bmi);
            // Allows at most one fraction digit and drops a trailing zero. 22.49 shows as 22.5,
            // and 20.0 shows as 20.
            DecimalFormat df = new DecimalFormat("##.#");
            String bm = df.format(bmi);
            // Concatenating with an empty string only ensures a String is passed to setText.
            tv.setText("" + bm);
        }
    }

    /**
     * Chooses one range by comparing against the bounds 16, 17, 18.5, 25, 30, 35 and 40. Each
     * lower bound is inclusive and each upper bound exclusive. The chosen branch colours its own
     * pair and tv, and colours every other pair gray, so a highlight from an earlier call is
     * always cleared. NaN fails every comparison, so no branch runs and the colours stay as they
     * were.
     */
    private void setCatagry(double bmi) {
        // Any value below 16 lands here, including a negative result from a negative entry.
        if (bmi < 16) {
            vsu.setTextColor(getResources().getColor(R.color.red));
            vsu2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));


        } else if (bmi >= 16 && bmi < 17) {
            sv.setTextColor(getResources().getColor(R.color.red));
            sv2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));


        } else if (bmi >= 17 && bmi < 18.5) {
            un.setTextColor(getResources().getColor(R.color.red));
            un2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));


        } else if (bmi >= 18.5 && bmi < 25) {
            nor.setTextColor(getResources().getColor(R.color.green));
            nor2.setTextColor(getResources().getColor(R.color.green));
            tv.setTextColor(getResources().getColor(R.color.green));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));

        } else if (bmi >= 25 && bmi < 30) {
            ov.setTextColor(getResources().getColor(R.color.red));
            ov2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));

        } else if (bmi >= 30 && bmi < 35) {
            oc1.setTextColor(getResources().getColor(R.color.red));
            oc2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));

        } else if (bmi >= 35 && bmi < 40) {
            occ1.setTextColor(getResources().getColor(R.color.red));
            occ2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occc1.setTextColor(getResources().getColor(R.color.gray));
            occc2.setTextColor(getResources().getColor(R.color.gray));
            nor.setTextColor(getResources().getColor(R.color.gray));
        } else if (bmi >= 40) {
            occc1.setTextColor(getResources().getColor(R.color.red));
            occc2.setTextColor(getResources().getColor(R.color.red));
            tv.setTextColor(getResources().getColor(R.color.red));

            vsu.setTextColor(getResources().getColor(R.color.gray));
            vsu2.setTextColor(getResources().getColor(R.color.gray));

            sv.setTextColor(getResources().getColor(R.color.gray));
            sv2.setTextColor(getResources().getColor(R.color.gray));

            un.setTextColor(getResources().getColor(R.color.gray));
            un2.setTextColor(getResources().getColor(R.color.gray));

            nor.setTextColor(getResources().getColor(R.color.gray));
            nor2.setTextColor(getResources().getColor(R.color.gray));

            ov.setTextColor(getResources().getColor(R.color.gray));
            ov2.setTextColor(getResources().getColor(R.color.gray));

            oc1.setTextColor(getResources().getColor(R.color.gray));
            oc2.setTextColor(getResources().getColor(R.color.gray));

            occ1.setTextColor(getResources().getColor(R.color.gray));
            occ2.setTextColor(getResources().getColor(R.color.gray));


        }
    }
}
