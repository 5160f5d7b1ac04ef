/*
 * Builds an attendance report from a class, a section and two dates. The spinners fill spClass and
 * spSection through onItemSelected. Once both are set, that method loads the class's students into
 * Rv_student, and the search box narrows that list. The date views open a picker that writes the
 * chosen day as text. The report button queries the whole class over the range, and a tap on a
 * student queries that one register number. Both paths pass validChoice first and end in
 * showReport, which fills Rv_report.
 */
package com.dallano.classattendance.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallano.classattendance.R;
import com.dallano.classattendance.adapter.DataAdapter;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Attendance report. The user picks a class, a section and a date range; the report lists each
 * student's marks per date, or one student's, picked from the searchable list of the class.
 */
public class ReportActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Index 0 of both arrays is a placeholder; onItemSelected turns position 0 into null.
     */
    private String[] classLevel = {"Select class", "Pre KG", "LKG", "UKG", "I", "II", "III",
            "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};

    private String[] sectionLevel = {"Select section", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Spinner Sp_class, Sp_section;
    private TextView Tv_startDate, Tv_endDate;
    private EditText Et_search;
    private RecyclerView Rv_student, Rv_report;
    /**
     * Null whenever the class or the section is unset. Because validChoice requires both, the
     * touch listener can use it without a null check once validChoice has passed.
     */
    private DataAdapter studentAdapter;
    private DataBaseHelper dataBaseHelper;
    /**
     * Null until a real class or section is picked, and null again if the placeholder is picked
     * back. Both validChoice and the student list test them.
     */
    private String spClass, spSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setTitle("Attendance Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Sp_class = findViewById(R.id.Sp_class);
        Sp_section = findViewById(R.id.Sp_section);
        Tv_startDate = findViewById(R.id.Tv_startDate);
        Tv_endDate = findViewById(R.id.Tv_endDate);
        Et_search = findViewById(R.id.Et_search);
        Rv_student = findViewById(R.id.Rv_student);
        Rv_report = findViewById(R.id.Rv_report);
        // One helper serves every query made on this screen, both the student list and the
        // reports.
        dataBaseHelper = new DataBaseHelper(this);

        Rv_student.setLayoutManager(new LinearLayoutManager(this));
        Rv_report.setLayoutManager(new LinearLayoutManager(this));

        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, classLevel);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_class.setAdapter(classAdapter);

        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sectionLevel);
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_section.setAdapter(sectionAdapter);

        Sp_class.setOnItemSelectedListener(this);
        Sp_section.setOnItemSelectedListener(this);
        Tv_startDate.setOnClickListener(this);
        Tv_endDate.setOnClickListener(this);
        findViewById(R.id.Bt_report).setOnClickListener(this);

        Et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text can be typed before both spinners are chosen; then there is no list to
                // filter yet.
                if (studentAdapter != null) {
                    studentAdapter.filterStudent(s.toString());
                }
            }
        });

        // A tap on a student shows his report alone; scrolls are left to the list.
        Rv_student.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Only onSingleTapUp returns true, so onTouchEvent reports true for the lift of a
            // plain tap and false for the down and scroll moves.
            GestureDetector gestureDetector = new GestureDetector(ReportActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                // Null when the touch lands on empty space below the last row, so nothing is
                // looked up there.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // validChoice comes last, so its toasts appear only for a real tap on a row and
                // not for every touch event.
                if (child != null && gestureDetector.onTouchEvent(e) && validChoice()) {
                    String regNo = studentAdapter.getItem(recyclerView.getChildAdapterPosition(child)).getStudentRegisterNo();
                    showReport(dataBaseHelper.getReportDataById(Tv_startDate.getText().toString(),
                            Tv_endDate.getText().toString(), spClass, spSection, regNo));
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // flings normally.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only this button and the two date views are given this listener, so any other view
        // reaching here is a date TextView.
        if (view.getId() == R.id.Bt_report) {
            if (validChoice()) {
                showReport(dataBaseHelper.getReportData(Tv_startDate.getText().toString(),
                        Tv_endDate.getText().toString(), spClass, spSection));
            }
        } else {
            pickDate((TextView) view);
        }
    }

    /**
     * Shows the picked day as dd-MMM-yyyy with Locale.US, the form attendance is stored under.
     */
    private void pickDate(final TextView dateView) {
        // The dialog always opens on today's date, whatever day the view already shows.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, so month index 2 is March and
                // prints as "Mar".
                calendar.set(year, month, dayOfMonth);
                // With Locale.US the month abbreviation stays English whatever the device
                // language.
                dateView.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Names the first missing choice in a toast.
     */
    private boolean validChoice() {
        // Returns true only when class, section and both dates are present. The dates are checked
        // only for non-empty text.
        if (spClass == null) {
            Toast.makeText(this, "Please select the class detail", Toast.LENGTH_SHORT).show();
        } else if (spSection == null) {
            Toast.makeText(this, "Please select the class section", Toast.LENGTH_SHORT).show();
        } else if (Tv_startDate.getText().length() == 0) {
            Toast.makeText(this, "Please select the start date", Toast.LENGTH_SHORT).show();
        } else if (Tv_endDate.getText().length() == 0) {
            Toast.makeText(this, "Please select the end date", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    private void showReport(ArrayList<DataModel> reportList) {
        // An empty result still replaces the adapter below, so a previous report does not stay on
        // screen.
        if (reportList.isEmpty()) {
            Toast.makeText(this, "No data Found", Toast.LENGTH_SHORT).show();
        }
        Rv_report.setAdapter(new DataAdapter(this, reportList, 11));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinners report an initial selection of position 0 when laid out, which leaves both
        // choices null until the user picks.
        String choice = position > 0 ? parent.getSelectedItem().toString() : null;
        // Both spinners share this listener; any spinner other than Sp_class is taken as the
        // section.
        if (parent.getId() == R.id.Sp_class) {
            spClass = choice;
        } else {
            spSection = choice;
        }
        // The student list follows the chosen class and section.
        studentAdapter = null;
        // The current search text is applied again, so the new list matches the box after the
        // class or section changes.
        if (spClass != null && spSection != null) {
            studentAdapter = new DataAdapter(this, dataBaseHelper.getAllStudentClassSection(spClass, spSection), 12);
            studentAdapter.filterStudent(Et_search.getText().toString());
        }
        // Setting null clears the student list when either choice goes back to its placeholder.
        Rv_student.setAdapter(studentAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to the one that started it.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
