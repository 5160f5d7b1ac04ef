/*
 * Collects sign-up details, validates them field by field, and stores a new user through the
 * database helper. The two radio buttons feed registerFor through onCheckedChanged, and onClick
 * refuses to save until it holds a non-empty value. Checking the college option clears it, so only
 * the school option can lead to a saved user. On a successful insert the screen closes and the
 * user returns to whichever screen opened it.
 */
package com.dallano.classattendance.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dallano.classattendance.R;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

public class RegisterActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private EditText Et_registerEmail;
    private EditText Et_registerPassword;
    private EditText Et_confirmPassword;
    private EditText Et_registerUserName;
    private EditText Et_registerMobileNo;
    private RadioButton Rb_college;
    private RadioButton Rb_school;
    private Button Bt_register;
    private DataBaseHelper dataBaseHelper;
    /**
     * registerFor stays null until a radio button is checked. The other strings are refreshed from
     * the form on every click.
     */
    private String email, password, confirmPassword, userName, mobileNo, registerFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitle("User Register");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Et_registerEmail = findViewById(R.id.Et_registerEmail);
        Et_registerPassword = findViewById(R.id.Et_registerPassword);
        Et_confirmPassword = findViewById(R.id.Et_confirmPassword);
        Et_registerUserName = findViewById(R.id.Et_registerUserName);
        Et_registerMobileNo = findViewById(R.id.Et_registerMobileNo);
        Rb_college = findViewById(R.id.Rb_college);
        Rb_school = findViewById(R.id.Rb_school);
        Bt_register = findViewById(R.id.Bt_register);
        dataBaseHelper = new DataBaseHelper(this);
        Rb_college.setOnCheckedChangeListener(this);
        Rb_school.setOnCheckedChangeListener(this);
        Bt_register.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.Rb_college) {
            if (isChecked) {
                // Clearing registerFor here stops an earlier school choice from carrying over once
                // college is picked.
                registerFor = null;
                Toast.makeText(RegisterActivity.this, "College attendance not available this version", Toast.LENGTH_SHORT).show();
            }
        } else if (compoundButton.getId() == R.id.Rb_school) {
            if (isChecked)
                registerFor = Rb_school.getText().toString();
        }
    }

    @Override
    public void onClick(View view) {
        // The fields are read before the id check, so they are trimmed copies of whatever the form
        // holds at the moment of the click.
        email = Et_registerEmail.getText().toString().trim();
        password = Et_registerPassword.getText().toString().trim();
        confirmPassword = Et_confirmPassword.getText().toString().trim();
        userName = Et_registerUserName.getText().toString().trim();
        mobileNo = Et_registerMobileNo.getText().toString().trim();

        if (view.getId() == R.id.Bt_register) {
            // The validators run left to right and && stops at the first failure. Only that field
            // gets a new error, and the later fields keep whatever error they showed before.
            if (validEmail(email) && validPassword(password, confirmPassword) && validUserName(userName) && validMobileNo(mobileNo)) {
                if (registerFor == null || registerFor.isEmpty()) {
                    Toast.makeText(RegisterActivity.this, "Please choose attendance register for", Toast.LENGTH_SHORT).show();
                } else {
                    // A return of -1 from createUser is taken as a failed insert. Any other value
                    // counts as success and closes the screen.
                    if (dataBaseHelper.createUser(new DataModel(email, password, userName, mobileNo, registerFor)) != -1) {
                        Toast.makeText(RegisterActivity.this, "User created successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        Toast.makeText(RegisterActivity.this, "Please check Something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private boolean validEmail(String email) {
        if (email == null || email.isEmpty() || !email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            Et_registerEmail.setError("Invalid email address");
            return false;
        }
        Et_registerEmail.setError(null);
        return true;
    }

    private boolean validPassword(String password, String confirmPassword) {
        // The password must be at least five characters, and only then is the confirmation
        // compared. A short password therefore shows one error and leaves the confirm field's
        // error as it was.
        if (password != null
                && !password.isEmpty()
                && password.length() > 4) {
            Et_registerPassword.setError(null);
            // The confirmation must match exactly. Both strings were trimmed in onClick, so
            // "hello1" and "hello1 " count as equal.
            if (confirmPassword != null
                    && !confirmPassword.isEmpty()
                    && confirmPassword.equals(password)) {
                Et_confirmPassword.setError(null);
                return true;
            }
            Et_confirmPassword.setError("Password mismatch");
            return false;
        }
        Et_registerPassword.setError("Invalid password need minimum 5 digit");
        return false;
    }

    private boolean validUserName(String userName) {
        // Needs three or more characters, so "Al" fails and "Ali" passes.
        if (userName != null && !userName.isEmpty() && userName.length() > 2) {
            Et_registerUserName.setError(null);
            return true;
        }
        Et_registerUserName.setError("Invalid Name need minimum 3 digit");
        return false;
    }

    private boolean validMobileNo(String mobileNo) {
        // Only the length is checked, six characters or more, so "12345" fails and "123456"
        // passes. Letters are not rejected.
        if (mobileNo != null && !mobileNo.isEmpty() && mobileNo.length() > 5) {
            Et_registerMobileNo.setError(null);
            return true;
        }
        Et_registerMobileNo.setError("Invalid mobile number");
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow, enabled in onCreate, closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
