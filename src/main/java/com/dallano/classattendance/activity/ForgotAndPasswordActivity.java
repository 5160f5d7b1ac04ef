/*
 * Looks up a stored password by email and then lets the user sign in with it from the same screen.
 * onCreate wires the views, loads a banner ad, and opens the database helper and the
 * "classAttendance" preferences. onClick then runs in two stages that share the email and password
 * fields. The lookup button fills password from the database and swaps itself for the login
 * button, and the login handler reuses that stored password, so the lookup must run before the
 * login step.
 */
package com.dallano.classattendance.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dallano.classattendance.R;
import com.dallano.classattendance.datahelper.DataBaseHelper;

public class ForgotAndPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText Et_email;
    private TextView Tv_password;
    private Button Bt_forgotpassword, Bt_login;
    private DataBaseHelper dataBaseHelper;
    /**
     * Both values are set in onClick. password keeps the value returned by forgotPassword so that
     * the later login click can pass it to checkLogin.
     */
    private String email, password;
    private AdView mAdView;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_change_password);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitle("Forgot Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Et_email = findViewById(R.id.Et_email);
        Tv_password = findViewById(R.id.Tv_password);
        Bt_forgotpassword = findViewById(R.id.Bt_forgotpassword);
        Bt_login = findViewById(R.id.Bt_login);
        MobileAds.initialize(this, getString(R.string.App_AdMob_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        dataBaseHelper = new DataBaseHelper(ForgotAndPasswordActivity.this);
        sharedPreferences = getSharedPreferences("classAttendance", MODE_PRIVATE);
        Bt_forgotpassword.setOnClickListener(this);
        Bt_login.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private boolean validEmail(String email) {
        if (email == null || email.isEmpty() || !email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            Et_email.setError("Invalid email address");
            return false;
        }
        Et_email.setError(null);
        return true;
    }

    @Override
    public void onClick(View view) {
        email = Et_email.getText().toString().trim();

        if (view.getId() == R.id.Bt_forgotpassword) {
            if (validEmail(email)) {
                password = dataBaseHelper.forgotPassword(email);
                // forgotPassword signals an unknown email by returning the literal text "Invalid
                // Email" instead of a password, so that exact string is checked before anything is
                // displayed.
                if (password.equals("Invalid Email")) {
                    Toast.makeText(ForgotAndPasswordActivity.this, "This email does't have account", Toast.LENGTH_SHORT).show();
                } else {
                    Tv_password.setText("Your Password: " + password);
                    Bt_forgotpassword.setVisibility(View.GONE);
                    Bt_login.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any click other than the lookup button lands here, and the login button is the only
            // other view with this listener. The typed email is checked together with the password
            // kept from the lookup.
            if (validEmail(email)) {
                if (dataBaseHelper.checkLogin(email, password)) {
                    Intent intent = new Intent(ForgotAndPasswordActivity.this, LandingActivity.class);
                    intent.putExtra("email", email);
                    // The email is written under the same preferences key that LoginActivity reads
                    // at startup, so later launches go straight to LandingActivity.
                    editor = sharedPreferences.edit();
                    editor.putString("email", email).apply();
                    startActivity(intent);
                    finish();
                } else
                    Toast.makeText(ForgotAndPasswordActivity.this, "Invalid credentials", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
