/*
 * Lets the user pick a class and a section from two spinners and then a calendar date, and shows
 * the attendance list for that combination. Picking a date while both spinners are set calls
 * loadData. loadData first looks for saved attendance for that date, class and section. If it
 * finds some, the save menu item reads "Update" and saving calls updateData with the first row's
 * ID. Otherwise it loads the getAttendance list for the class and section, shows the all-present
 * checkbox, and saving calls postData. menuCheck and updateId carry the result of the last load to
 * the save handler, and changing either spinner clears the date so a new one must be picked.
 */
package com.dallano.classattendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.dallano.classattendance.R;
import com.dallano.classattendance.adapter.DataAdapter;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TakeAttendance_Activity extends AppCompatActivity implements OnDateSelectedListener,
        CompoundButton.OnCheckedChangeListener, OnMonthChangedListener, AdapterView.OnItemSelectedListener {

    private Toolbar TB_takeAttendance;
    private MaterialCalendarView MCV_LAView_calendar;
    private RecyclerView Rv_attendanceView;

    private Menu menu;
    private ArrayList<DataModel> dataList;
    private DataAdapter dataAdapter;

    /**
     * Index 0 is a prompt; onItemSelected treats position 0 as "no class chosen", so the prompt
     * must stay first.
     */
    private String[] classLevel = {"Select class", "Pre KG", "LKG", "UKG", "I", "II", "III",
            "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};

    /**
     * As with classLevel, position 0 is a prompt that leaves spSection null.
     */
    private String[] sectionLevel = {"Select section", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private String[] collegeLevel = {"B.Sc.( Agriculture)"};

    private String[] collegeyears = {"1", "2", "3", "4", "5", "6"};

    private ArrayAdapter<String> classAdapter, sectionAdapter;

    private Spinner Sp_class, Sp_section;
    public TextView Tv_date, Tv_strength, Tv_present, Tv_abs_leave;

    private LinearLayout Ll_checkPresent;

    /**
     * selectDate holds the dd-MMM-yyyy text from getSelectedDatesString; spClass and spSection
     * stay null until a spinner position above 0 is chosen.
     */
    private String selectDate, spClass, spSection;

    private DataBaseHelper dataBaseHelper;

    /**
     * Attendance ID from the first row of saved data found by loadData; the save handler passes it
     * to updateData when menuCheck is 1.
     */
    private int updateId;

    private Calendar c;
    /**
     * Set to 1 when saved attendance was loaded and 2 when the getAttendance list was loaded; the
     * save handler updates on 1 and posts on any other value.
     */
    private int menuCheck;

    private ImageView Iv_noData;

    public CheckBox Cb_allPresent;
    public int check = 0;
    /**
     * Mirrors the all-present checkbox, set in onCheckedChanged; public, so code outside the
     * activity can read it.
     */
    public boolean checkPresentAll = false;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_attendance);

        // Keeps the soft keyboard from opening when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TB_takeAttendance = findViewById(R.id.TB_takeAttendance);
        MCV_LAView_calendar = findViewById(R.id.MCV_LAView_calendar);

        Rv_attendanceView = findViewById(R.id.Rv_attendanceView);

        Tv_date = findViewById(R.id.Tv_date);
        Tv_strength = findViewById(R.id.Tv_strength);
        Tv_present = findViewById(R.id.Tv_present);
        Tv_abs_leave = findViewById(R.id.Tv_abs_leave);

        Sp_class = findViewById(R.id.Sp_class);
        Sp_section = findViewById(R.id.Sp_section);

        Cb_allPresent = findViewById(R.id.Cb_allPresent);
        Ll_checkPresent = findViewById(R.id.Ll_checkPresent);

        Iv_noData = findViewById(R.id.Iv_noData);

        setSupportActionBar(TB_takeAttendance);

        // getSupportActionBar returns the toolbar set just above, so it is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TB_takeAttendance.setTitle("");

        MobileAds.initialize(this,getString(R.string.App_AdMob_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dataBaseHelper = new DataBaseHelper(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        Rv_attendanceView.setLayoutManager(linearLayoutManager);

        classAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, classLevel);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_class.setAdapter(classAdapter);

        sectionAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sectionLevel);
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_section.setAdapter(sectionAdapter);

        // Spinners report their initial position 0 through onItemSelected once laid out, which
        // leaves spClass and spSection null until the user picks real entries.
        Cb_allPresent.setOnCheckedChangeListener(this);

        MCV_LAView_calendar.setOnDateChangedListener(this);
        MCV_LAView_calendar.setOnMonthChangedListener(this);

        Sp_section.setOnItemSelectedListener(this);
        Sp_class.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // changeMenuName reads this reference, so it only works after the menu has been created.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.save:
                // dataAdapter stays null until loadData has found rows at least once, so saving
                // before that only shows a toast.
                if(dataAdapter != null){
                    // menuCheck 1 means saved attendance exists for this date, class and section,
                    // so the existing record is updated rather than a new one posted.
                    if(menuCheck == 1){
                        dataAdapter.updateData(updateId);
                    }else{
                        dataAdapter.postData();
                    }

                }else{
                    Toast.makeText(this, "No data Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A check of 1 titles the save item "Update"; any other value titles it "Save".
     */
    private void changeMenuName(int check){
        MenuItem menuItem = menu.findItem(R.id.save);
        if(check == 1){
            menuItem.setTitle("Update");
        }else{
            menuItem.setTitle("Save");
        }
    }
    /**
     * Example: for a date with no saved attendance, where getAttendance returns 30 rows, menuCheck
     * becomes 2, the item reads "Save", the checkbox row shows and strength reads 30; if both
     * queries are empty only the no-data image is shown.
     */
    private void loadData() {
        dataList = dataBaseHelper.getAttendanceData(selectDate, spClass, spSection);

        if(dataList.size() > 0){
            menuCheck = 1;
            changeMenuName(menuCheck);
            // Only the first row's ID is kept; updateData receives that single ID.
            updateId = dataList.get(0).getAttendanceID();

            Tv_present.setText( dataList.get(0).getAttendancePresent() );
            // Shows leave and absent counts as "leave / absent", e.g. 2 leave and 3 absent gives
            // "2 / 3".
            Tv_abs_leave.setText( dataList.get(0).getAttendanceLeave() + " / " + dataList.get(0).getAttendanceAbsent() );

            // The all-present checkbox row is hidden for attendance that has already been saved.
            Ll_checkPresent.setVisibility(View.GONE);

            Rv_attendanceView.setVisibility(View.VISIBLE);
            Iv_noData.setVisibility(View.GONE);

            // Saved data uses adapter mode 3, while the getAttendance list uses mode 2.
            dataAdapter = new DataAdapter(this, dataList, 3);
            Rv_attendanceView.setAdapter(dataAdapter);
            Tv_strength.setText( String.valueOf(dataList.size()) );
        }else{

            dataList = dataBaseHelper.getAttendance(spClass, spSection);

            if(dataList.size() > 0){
                menuCheck = 2;
                changeMenuName(menuCheck);
                Ll_checkPresent.setVisibility(View.VISIBLE);

                Rv_attendanceView.setVisibility(View.VISIBLE);
                Iv_noData.setVisibility(View.GONE);

                dataAdapter = new DataAdapter(this, dataList, 2);
                Rv_attendanceView.setAdapter(dataAdapter);
                Tv_strength.setText( String.valueOf(dataList.size()) );
            }else{
                // Neither query returned rows, so the empty-state image replaces the list and
                // checkbox row.
                Iv_noData.setVisibility(View.VISIBLE);
                Rv_attendanceView.setVisibility(View.GONE);
                Ll_checkPresent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Formats the selected day as two-digit day, three-letter English month and four-digit year
     * joined by hyphens, or returns "No Selection" when no day is selected.
     */
    private String getSelectedDatesString() {
        CalendarDay date = MCV_LAView_calendar.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        c = Calendar.getInstance();
        return sdf.format(date.getDate());
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        // A date is accepted only when both class and section are set. Otherwise the selection is
        // cleared, the list is hidden and a toast names what is missing. A date that is only
        // unselected loads nothing.
        if(!selected){
            return;
        }
        // selectDate is updated before the spinner checks, so it holds the new date even when the
        // selection is cleared below.
        selectDate = getSelectedDatesString();
        if(spClass != null && !spClass.isEmpty()){
            if(spSection != null && !spSection.isEmpty()){
                Tv_date.setText(selectDate);
                // Counters reset first because loadData only rewrites them when saved attendance
                // is found.
                Tv_present.setText("0");
                Tv_abs_leave.setText("0 / 0");
                loadData();
            }else{
                // Clearing the selection means the user must pick the date again once the section
                // is set.
                MCV_LAView_calendar.clearSelection();
                Rv_attendanceView.setVisibility(View.GONE);
                Toast.makeText(this, "Please select the class section", Toast.LENGTH_SHORT).show();
            }
        }else{
            MCV_LAView_calendar.clearSelection();
            Rv_attendanceView.setVisibility(View.GONE);
            Toast.makeText(this, "Please select the class detail", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Month paging needs no action; data loads only on a date pick.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // presentAll gets 1 when the box is checked and 2 when it is cleared.
        checkPresentAll = isChecked;
        if(isChecked){
            dataAdapter.presentAll(1);
        }
        else{
            dataAdapter.presentAll(2);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Both spinners share this listener, so the parent's ID decides which field is updated.
        if(parent.getId() == R.id.Sp_class){
            if(position > 0){
                spClass = Sp_class.getSelectedItem().toString();
            }
            else{
                spClass = null;
            }

            // Clearing the date after a class change means the list is reloaded only when a date
            // is picked for the new class.
            MCV_LAView_calendar.clearSelection();
        }

        if(parent.getId() == R.id.Sp_section){
            if(position > 0){
                spSection = Sp_section.getSelectedItem().toString();
            }
            else{
                spSection = null;
            }

            MCV_LAView_calendar.clearSelection();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar home button, start LandingActivity and finish this screen instead
        // of returning to the previous one.
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }
}
