/*
 * Home screen fragment shown inside LandingActivity. It sets the action bar title, loads a banner
 * ad and sends taps on five tiles to their screens. The student entry and student list tiles
 * replace the content of the activity's Fl_layout container with another fragment. The attendance,
 * timetable and report tiles start separate activities.
 */
package com.dallano.classattendance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dallano.classattendance.R;
import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.activity.ReportActivity;
import com.dallano.classattendance.activity.TakeAttendance_Activity;
import com.dallano.classattendance.activity.TimeTableActivity;

public class Dashboard extends Fragment implements View.OnClickListener {

    private LinearLayout Ll_viewStudent, Ll_studentEntry, Ll_takeAttendance, Ll_takeTimeTable, Ll_TakeReport;
    private AdView mAdView;


    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static Dashboard newInstance() {
        Bundle args = new Bundle();
        Dashboard dashboard = new Dashboard();
        dashboard.setArguments(args);
        return dashboard;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        ((LandingActivity) getActivity()).setActionBarTitle("Home");

        // Initializes the ads SDK with the app ID string before the banner's request is loaded.
        MobileAds.initialize(getActivity(),getString(R.string.App_AdMob_id));
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Ll_studentEntry = view.findViewById(R.id.Ll_studentEntry);
        Ll_viewStudent = view.findViewById(R.id.Ll_viewStudent);
        Ll_takeAttendance = view.findViewById(R.id.Ll_takeAttendance);
        Ll_takeTimeTable = view.findViewById(R.id.Ll_takeTimeTable);
        Ll_TakeReport = view.findViewById(R.id.Ll_TakeReport);

        // One listener serves all five tiles; onClick tells them apart by view ID.
        Ll_studentEntry.setOnClickListener(this);
        Ll_takeAttendance.setOnClickListener(this);
        Ll_viewStudent.setOnClickListener(this);
        Ll_takeTimeTable.setOnClickListener(this);
        Ll_TakeReport.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.Ll_studentEntry){
            // replace swaps out whatever fills Fl_layout, including this dashboard, and no
            // back-stack entry is added; the tag lets the fragment be found later by name.
            StudentEntry studentEntry = StudentEntry.newInstance(-1);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.Fl_layout, studentEntry,
                    "studentEntry")
                    .commit();
        }
        if(v.getId() == R.id.Ll_viewStudent){
            ViewStudent viewStudent = ViewStudent.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.Fl_layout, viewStudent,
                    "viewStudent")
                    .commit();
        }

        // These three tiles open separate activities, leaving the dashboard in place beneath them.
        if(v.getId() == R.id.Ll_takeAttendance){
            startActivity(new Intent(getActivity(), TakeAttendance_Activity.class));
        }

        if(v.getId() == R.id.Ll_takeTimeTable){
            startActivity(new Intent(getActivity(), TimeTableActivity.class));
        }

        if(v.getId() == R.id.Ll_TakeReport){
            startActivity(new Intent(getActivity(), ReportActivity.class));
        }
    }
}
