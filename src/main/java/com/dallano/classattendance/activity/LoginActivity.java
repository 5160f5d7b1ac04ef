/*
 * Signs a user in against the local database and remembers the signed-in email. On creation it
 * first checks the "classAttendance" preferences, and a non-empty stored email skips the form and
 * opens LandingActivity at once. Otherwise onClick does one of three things: it validates and
 * checks the typed credentials, or it opens the register screen, or it opens the forgot-password
 * screen. The forgot-password screen writes the same preferences key.
 */
package com.dallano.classattendance.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dallano.classattendance.R;
import com.dallano.classattendance.datahelper.DataBaseHelper;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText Et_email;
    private EditText Et_password;
    private Button Bt_login;
    private TextView Tv_register;
    private TextView Tv_forgot;
    private DataBaseHelper dataBaseHelper;
    private String email, password;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Et_email = findViewById(R.id.Et_email);
        Et_password = findViewById(R.id.Et_password);
        Tv_register = findViewById(R.id.Tv_register);
        Tv_forgot = findViewById(R.id.Tv_forgot);
        Bt_login = findViewById(R.id.Bt_login);
        dataBaseHelper = new DataBaseHelper(this);
        sharedPreferences = getSharedPreferences("classAttendance", MODE_PRIVATE);
        // A stored email is treated as an active session. null or "" means there is none, and in
        // that case the login form stays on screen.
        String email = sharedPreferences.getString("email", null);
        if (email != null && !email.isEmpty()) {
            Intent intent = new Intent(this, LandingActivity.class);
            intent.putExtra("email", email);
            startActivity(intent);
            // finish removes this screen from the back stack, so pressing back in LandingActivity
            // does not return to the login form.
            finish();
        }
        Et_email.setOnClickListener(this);
        Et_password.setOnClickListener(this);
        Tv_register.setOnClickListener(this);
        Tv_forgot.setOnClickListener(this);
        Bt_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.Bt_login) {
            email = Et_email.getText().toString().trim();
            password = Et_password.getText().toString().trim();
            // The password check runs only when the email passes, because && stops at the first
            // false. A bad email therefore leaves any earlier password error unchanged.
            if (validEmail(email) && validPassword(password)) {
                if (dataBaseHelper.checkLogin(email, password)) {
                    Intent intent = new Intent(LoginActivity.this, LandingActivity.class);
                    intent.putExtra("email", email);
                    editor = sharedPreferences.edit();
                    // apply saves the email asynchronously, and this is the value checked in
                    // onCreate on the next launch.
                    editor.putString("email", email).apply();
                    startActivity(intent);
                    finish();
                } else
                    Toast.makeText(LoginActivity.this, "Invalid credentials", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.Tv_register) {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.Tv_forgot) {
            Intent intent = new Intent(LoginActivity.this, ForgotAndPasswordActivity.class);
            startActivity(intent);
        }
    }

    private boolean validEmail(String email) {
        if (email == null || email.isEmpty() || !email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            Et_email.setError("Invalid email address");
            return false;
        }
        Et_email.setError(null);
        return true;
    }

    private boolean validPassword(String password) {
        // Accepts five or more characters after trimming, so "abcd" fails and "abcde" passes.
        if (password != null && !password.isEmpty() && password.length() > 4) {
            Et_password.setError(null);
            return true;
        }
        Et_password.setError("Invalid password need minimum 5 digit");
        return false;
    }
}
