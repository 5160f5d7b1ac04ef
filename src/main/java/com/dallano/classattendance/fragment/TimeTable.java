/*
 * Shows the timetable for one weekday, picked by the "title" argument, and lets the user add, edit
 * or delete that day's periods. loadTableData fetches the day's rows from DataBaseHelper and shows
 * either the list or a "No Timetable found" message. Tapping a row or the add menu item first sets
 * the shared fields subjectName, startTime, endTime and TableId, then calls dialogAddTimeTable,
 * which reads them to decide between a blank add form and a prefilled edit form with a delete
 * button. Every successful database change is followed by loadTableData, so the list always
 * reflects the stored rows. Times are kept as "hh:mm a" text and compared by parsing that text
 * back.
 */
package com.dallano.classattendance.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dallano.classattendance.R;
import com.dallano.classattendance.adapter.DataAdapter;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Every day-dependent action (loading, saving, deleting, reading a row) branches on the same
 * case-insensitive match of title against the seven day names.
 */
public class TimeTable extends Fragment {

    /**
     * subjectName, startTime and endTime hold the values the next dialog is prefilled with; both
     * entry points reset them before opening it.
     */
    private String subjectName;
    private String startTime;
    private String endTime;
    private String title;
    RecyclerView Rv_table;
    private TextView Tv_timeTableName;
    private LinearLayoutManager layout_manager;
    private DataAdapter dataAdapter;
    /**
     * Stays null if title matches no day, because loadTableData then assigns nothing.
     */
    private ArrayList<DataModel> timeTableList;
    private DataBaseHelper dataBaseHelper;

    /**
     * 0 means the dialog adds a new period; a positive value is the id of the tapped row, which
     * shows the delete button and the "Updated" toast.
     */
    private int TableId = 0;
    private AdView mAdView;

    /**
     * The title put in the arguments is read back in onCreateView, so the fragment must be built
     * through this method for getArguments() to be non-null.
     */
    public static TimeTable newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);

        TimeTable timetable = new TimeTable();
        timetable.setArguments(bundle);
        return timetable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the add item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);

        Rv_table = view.findViewById(R.id.Rv_table);
        Tv_timeTableName = view.findViewById(R.id.Tv_timeTableName);
        // title must be set before loadTableData runs below, because every branch there depends on
        // it.
        title = getArguments().getString("title");

        layout_manager = new LinearLayoutManager(getActivity());
        Rv_table.setLayoutManager(layout_manager);
        // Created before loadTableData, which queries it straight away.
        dataBaseHelper = new DataBaseHelper(getActivity());

        // Runs on every view creation, with the app id taken from a string resource.
        MobileAds.initialize(getActivity(),
                getString(R.string.App_AdMob_id));

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Needs the two views, title and dataBaseHelper, all assigned above.
        loadTableData();

        // Row taps are caught at the RecyclerView level here rather than through click listeners
        // in the adapter.
        Rv_table.addOnItemTouchListener(new
                                                RecyclerView.OnItemTouchListener() {

                                                    // Because onSingleTapUp returns true, onTouchEvent
                                                    // returns true only for the finger-up event that
                                                    // ends a single tap, so scrolls and long presses
                                                    // never open the dialog.
                                                    GestureDetector gestureDetector = new
                                                            GestureDetector(getActivity(), new
                                                            GestureDetector.SimpleOnGestureListener() {

                                                                @Override
                                                                public boolean
                                                                onSingleTapUp(MotionEvent e) {
                                                                    return true;
                                                                }
                                                            });

                                                    @Override
                                                    public boolean
                                                    onInterceptTouchEvent(RecyclerView rv, MotionEvent
                                                            e) {
                                                        // Null when the touch lands outside every row, for
                                                        // example in empty space below the last item.
                                                        View child = rv.findChildViewUnder(e.getX(),
                                                                e.getY());
                                                        if (child != null &&
                                                                gestureDetector.onTouchEvent(e)) {
                                                            // The position indexes timeTableList, which is the
                                                            // same list handed to the adapter in loadTableData.
                                                            int position =
                                                                    rv.getChildAdapterPosition(child);

                                                            // Reset first, so if title matches no day the dialog
                                                            // opens in add mode with TableId 0 and empty fields.
                                                            subjectName = "";
                                                            startTime = "";
                                                            endTime = "";
                                                            TableId = 0;

                                                            if (title != null &&
                                                                    title.equalsIgnoreCase("monday")) {

                                                                // Each branch reads the subject column for its own
                                                                // day, while the id, start time and end time come
                                                                // from the same getters in every branch.
                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getMonday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();

                                                            } else if (title != null &&
                                                                    title.equalsIgnoreCase("tuesday")) {

                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getTuesday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();
                                                            } else if (title != null &&
                                                                    title.equalsIgnoreCase("wednesday")) {

                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getWednesday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();
                                                            } else if (title != null &&
                                                                    title.equalsIgnoreCase("thursday")) {
                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getThursday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();
                                                            } else if (title != null &&
                                                                    title.equalsIgnoreCase("friday")) {

                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getFriday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();
                                                            } else if (title != null &&
                                                                    title.equalsIgnoreCase("saturday")) {

                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getSaturday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();
                                                            } else if (title != null &&
                                                                    title.equalsIgnoreCase("sunday")) {

                                                                TableId = timeTableList.get(position).getTimeTableId();
                                                                subjectName =
                                                                        timeTableList.get(position).getSunday();
                                                                startTime =
                                                                        timeTableList.get(position).getStartTime();
                                                                endTime =
                                                                        timeTableList.get(position).getEndTime();
                                                            }
                                                            // With a positive TableId the dialog opens
                                                            // prefilled, with its delete button shown.
                                                            dialogAddTimeTable();
                                                        }
                                                        // Returning false leaves the event unconsumed, so
                                                        // the RecyclerView keeps scrolling normally and
                                                        // onTouchEvent below is never called.
                                                        return false;
                                                    }

                                                    @Override
                                                    public void onTouchEvent(RecyclerView rv, MotionEvent
                                                            e) {

                                                    }

                                                    @Override
                                                    public void onRequestDisallowInterceptTouchEvent(boolean
                                                                                                             disallowIntercept) {
                                                    }
                                                });
        return view;
    }

    /**
     * For the current day, replaces timeTableList with fresh database rows and builds a new
     * adapter for them; it is called on view creation and after each add, update or delete.
     */
    private void loadTableData() {

        if (title != null && title.equalsIgnoreCase("monday")) {

            // timeTableList always holds the rows now shown, and tap positions index into it.
            timeTableList = dataBaseHelper.getAllMondayData();

            // Both views are hidden first, so a reload that empties the list swaps the list for
            // the message, and one that fills it swaps back.
            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            // An empty result leaves the old adapter attached but the list hidden, and shows the
            // message instead.
            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                // The third argument differs per day, running from 4 for Monday to 10 for Sunday
                // in the branches below.
                dataAdapter = new DataAdapter(getActivity(), timeTableList, 4);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on monday");
            }
        } else if (title != null && title.equalsIgnoreCase("tuesday")) {

            timeTableList = dataBaseHelper.getAllTuesdayData();

            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                dataAdapter = new DataAdapter(getActivity(), timeTableList, 5);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on tuesday");
            }
        } else if (title != null && title.equalsIgnoreCase("wednesday")) {

            timeTableList = dataBaseHelper.getAllWednesdayData();

            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                dataAdapter = new DataAdapter(getActivity(), timeTableList, 6);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on wednesday");
            }
        } else if (title != null && title.equalsIgnoreCase("thursday")) {

            timeTableList = dataBaseHelper.getAllThursdayData();

            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                dataAdapter = new DataAdapter(getActivity(), timeTableList, 7);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on thursday");
            }
        } else if (title != null && title.equalsIgnoreCase("friday")) {

            timeTableList = dataBaseHelper.getAllFridayData();

            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                dataAdapter = new DataAdapter(getActivity(), timeTableList, 8);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on friday");
            }
        } else if (title != null && title.equalsIgnoreCase("saturday")) {

            timeTableList = dataBaseHelper.getAllSaturdayData();

            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                dataAdapter = new DataAdapter(getActivity(), timeTableList, 9);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on saturday");
            }
        } else if (title != null && title.equalsIgnoreCase("sunday")) {

            timeTableList = dataBaseHelper.getAllSundayData();

            Rv_table.setVisibility(View.GONE);
            Tv_timeTableName.setVisibility(View.GONE);

            if (timeTableList.size() > 0) {
                Rv_table.setVisibility(View.VISIBLE);

                dataAdapter = new DataAdapter(getActivity(), timeTableList, 10);
                Rv_table.setAdapter(dataAdapter);
            } else {
                Tv_timeTableName.setVisibility(View.VISIBLE);
                Tv_timeTableName.setText("No Timetable found on sunday");
            }
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item clears the shared fields and sets TableId to 0, so the dialog opens blank
        // and does not show the delete button.
        if (item.getItemId() == R.id.add) {

            subjectName = "";
            startTime = "";
            endTime = "";
            TableId = 0;
            dialogAddTimeTable();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Fills the toolbar menu that onOptionsItemSelected responds to.
        inflater.inflate(R.menu.add_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //this function for show add timetable dialog
    private void dialogAddTimeTable() {
        // A new dialog is built on each call, so the listeners below capture only this dialog's
        // views and the current TableId.
        final AppCompatDialog dialog = new AppCompatDialog(getActivity());
        dialog.setContentView(R.layout.dialog_time_table);

        //to set the dialog layout
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // These views come from the dialog's own layout, so they must be looked up after
        // setContentView.
        EditText Et_dialogSubjectName = dialog.findViewById(R.id.Et_dialogSubjectName);
        EditText Et_dialogStartTime = dialog.findViewById(R.id.Et_dialogStartTime);
        EditText Et_dialogEndTime = dialog.findViewById(R.id.Et_dialogEndTime);
        Button Bt_dialogSubmit = dialog.findViewById(R.id.Bt_submit);
        Button Bt_dialogCancel = dialog.findViewById(R.id.Bt_cancel);
        Button Bt_dialogDelete = dialog.findViewById(R.id.Bt_delete);

        // In add mode the fields start empty and the delete button keeps the visibility set by the
        // layout.
        if (TableId > 0) {
            Bt_dialogDelete.setVisibility(View.VISIBLE);

            Et_dialogSubjectName.setText(subjectName);
            Et_dialogStartTime.setText(startTime);
            Et_dialogEndTime.setText(endTime);
        }

        // Deletes the row with id TableId from the current day's table, passing the id as text.
        Bt_dialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (title != null && title.equalsIgnoreCase("monday")) {

                    dataBaseHelper.deleteMonday(String.valueOf(TableId));
                } else if (title != null && title.equalsIgnoreCase("tuesday")) {

                    dataBaseHelper.deleteTuesday(String.valueOf(TableId));
                } else if (title != null && title.equalsIgnoreCase("wednesday")) {

                    dataBaseHelper.deleteWednesday(String.valueOf(TableId));
                } else if (title != null && title.equalsIgnoreCase("thursday")) {

                    dataBaseHelper.deleteThursday(String.valueOf(TableId));
                } else if (title != null && title.equalsIgnoreCase("friday")) {

                    dataBaseHelper.deleteFriday(String.valueOf(TableId));
                } else if (title != null && title.equalsIgnoreCase("saturday")) {

                    dataBaseHelper.deleteSaturday(String.valueOf(TableId));
                } else if (title != null && title.equalsIgnoreCase("sunday")) {

                    dataBaseHelper.deleteSunday(String.valueOf(TableId));
                }

                dialog.dismiss();
                // Reloads after the delete so the removed period vanishes, or the empty-day
                // message appears if it was the last one.
                loadTableData();
            }
        });

        // The start-time field opens a time picker seeded with the current time and receives the
        // chosen time formatted by getTime.
        Et_dialogStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;

                // The last argument, false, asks the picker for a 12-hour clock with an AM/PM
                // choice.
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minute) {
                        Et_dialogStartTime.setText(getTime(hours, minute));
                    }
                }, hour, minute, false); //24 hours format boolean
                mTimePicker.show();
            }
        });

        // Works the same way as the start-time field but writes into the end-time field.
        Et_dialogEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;

                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minute) {
                        Et_dialogEndTime.setText(getTime(hours, minute));
                    }
                }, hour, minute, false);//24 hours format boolean
                mTimePicker.show();
            }
        });

        // Validates the three fields, checks the time order, then writes one model to the current
        // day's table.
        Bt_dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get value from the input fields
                String name = Et_dialogSubjectName.getText().toString().trim();
                // These locals shadow the fields of the same name, so saving leaves the shared
                // fields as they were.
                String startTime = Et_dialogStartTime.getText().toString();
                String endTime = Et_dialogEndTime.getText().toString().trim();
                // -1 marks failure; it also stays -1 when title matches no day, which leads to the
                // error toast.
                long createTimeTable = -1;

                // The && chain stops at the first failure: with a one-letter name, the start and
                // end fields are not checked and keep their previous error state.
                if (validSubjectName(name, Et_dialogSubjectName) &&
                        validStartTime(startTime, Et_dialogStartTime) &&
                        validEndTime(endTime, Et_dialogEndTime)) {
                    // When this returns false the dialog stays open, so the user can correct the
                    // times.
                    if (checkgreatTime(startTime, endTime)) {
                        DataModel dataModel = new DataModel();

                        if (title != null && title.equalsIgnoreCase("monday")) {

                            // The id passed here is 0 for a new period or the tapped row's id for
                            // an edit.
                            dataModel.setTimeTableId(TableId);
                            dataModel.setMonday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createMondayTable(dataModel);
                        } else if (title != null && title.equalsIgnoreCase("tuesday")) {

                            dataModel.setTimeTableId(TableId);
                            dataModel.setTuesday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createTuesdayTable(dataModel);
                        } else if (title != null && title.equalsIgnoreCase("wednesday")) {

                            dataModel.setTimeTableId(TableId);
                            dataModel.setWednesday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createWednesdayTable(dataModel);
                        } else if (title != null && title.equalsIgnoreCase("thursday")) {

                            dataModel.setTimeTableId(TableId);
                            dataModel.setThursday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createThursdayTable(dataModel);
                        } else if (title != null && title.equalsIgnoreCase("friday")) {

                            dataModel.setTimeTableId(TableId);
                            dataModel.setFriday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createFridayTable(dataModel);
                        } else if (title != null && title.equalsIgnoreCase("saturday")) {

                            dataModel.setTimeTableId(TableId);
                            dataModel.setSaturday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createSaturdayTable(dataModel);
                        } else if (title != null && title.equalsIgnoreCase("sunday")) {

                            dataModel.setTimeTableId(TableId);
                            dataModel.setSunday(name);
                            dataModel.setStartTime(startTime);
                            dataModel.setEndTime(endTime);

                            createTimeTable = dataBaseHelper.createSundayTable(dataModel);
                        }
                        // Any result other than -1 counts as success; the form is cleared and the
                        // list reloaded.
                        if (createTimeTable != -1) {
                            Et_dialogSubjectName.getText().clear();
                            Et_dialogStartTime.getText().clear();
                            Et_dialogEndTime.getText().clear();

                            // The message depends only on TableId, not on anything the database
                            // call returns.
                            if (TableId > 0)
                                Toast.makeText(getActivity(), "Period Updated successfully",
                                        Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(getActivity(), "Period Added successfully",
                                        Toast.LENGTH_SHORT).show();
                            }

                            loadTableData();
                        } else {
                            Toast.makeText(getActivity(), "Please check Something wrong",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Reached after both success and failure, but not when validation or the
                        // time check fails.
                        dialog.dismiss();

                    }
                }
            }
        });

        Bt_dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Turns a picker result into "hh:mm a" text on today's date; for example 14 and 5 give "02:05
     * PM" when the default locale uses English AM/PM markers.
     */
    private String getTime(int hr, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);

        // The pattern uses the device's default locale, so the AM/PM text can differ between
        // devices.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        return formatter.format(calendar.getTime());
    }

    //check that the start time is before the end time
    private boolean checkgreatTime(String startTime, String endTime) {
        boolean valid = false;
        // "aa" accepts the same AM/PM text that getTime writes with "a".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        Date strt = null;
        Date ed = null;
        try {
            // Parsing only a time of day puts both values on the same date, so only the clock
            // times are compared: "09:00 AM" before "10:30 AM" is true, and "10:30 AM" before
            // "09:00 AM" is false.
            strt = sdf.parse(startTime);
            ed = sdf.parse(endTime);

            if (strt.before(ed)) {
                // Writes to standard output, not to a UI element.
                System.out.println("Current time is greater");
                valid = true;
            } else {
                valid = false;
                Toast.makeText(getActivity(), "EndTime less than start Time",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return valid;
    }

    //for checking input inserted is valid or not
    private boolean validStartTime(String startTime, EditText Et_dialogStartTime) {
        boolean valid = false;
        // Text from the picker is always longer than two characters, so this rejects only an empty
        // or hand-typed short value.
        if (startTime == null || startTime.isEmpty() || startTime.length() <= 2) {
            Et_dialogStartTime.setError("Invalid startTime");
        } else {
            valid = true;
            Et_dialogStartTime.setError(null);
        }
        return valid;
    }

    /**
     * Applies the same rule as validStartTime to the trimmed end time.
     */
    private boolean validEndTime(String endTime, EditText Et_dialogEndTime) {
        boolean valid = false;
        if (endTime == null || endTime.isEmpty() || endTime.length() <= 2) {
            Et_dialogEndTime.setError("Invalid EndTime");
        } else {
            valid = true;
            Et_dialogEndTime.setError(null);
        }
        return valid;
    }

    //for checking input inserted is valid or not
    private boolean validSubjectName(String subjectName, EditText Et_dialogSubjectName) {
        boolean valid = false;
        // The name was trimmed by the caller, so a name made of spaces is empty here and is
        // rejected.
        if (subjectName == null || subjectName.isEmpty() || subjectName.length() <= 1) {
            Et_dialogSubjectName.setError("Invalid Subject Name");
        } else {
            valid = true;
            Et_dialogSubjectName.setError(null);
        }
        return valid;
    }

}
