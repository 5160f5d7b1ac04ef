package com.dallano.classattendance.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallano.classattendance.R;
import com.dallano.classattendance.fragment.Dashboard;

/**
 * Home screen after login. Fl_layout holds the Dashboard, or the student entry or student list
 * that its tiles put in its place.
 */
public class LandingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        if (savedInstanceState == null) {
            showDashboard();
        }
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    private void showDashboard() {
        getSupportFragmentManager().beginTransaction().replace(R.id.Fl_layout, Dashboard.newInstance()).commit();
    }

    @Override
    public void onBackPressed() {
        // Student entry and the student list replace the Dashboard without a back stack, so Back
        // puts the Dashboard back before it leaves.
        if (getSupportFragmentManager().findFragmentById(R.id.Fl_layout) instanceof Dashboard) {
            super.onBackPressed();
        } else {
            showDashboard();
        }
    }
}
