/*
 * Shows the stored students in a list and lets the user search them, filter them by class and
 * section, open one for editing or delete them. onCreateView fills the list from DataBaseHelper
 * through loadData, and a tap on a row opens dialogUpdate, which either swaps in StudentEntry for
 * that student or deletes it and reloads. The floating button opens the inner DialogFilter, whose
 * submit calls back into loadFilterData or deletFilterData on this fragment. dataList, dataAdapter
 * and the list view are shared state: each reload replaces all three together, and the row
 * handlers index into dataList by adapter position.
 */
package com.dallano.classattendance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallano.classattendance.R;
import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.adapter.DataAdapter;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import java.util.ArrayList;
import java.util.Locale;

public class ViewStudent extends Fragment {

    private DataAdapter dataAdapter;
    private RecyclerView Rv_studentView;
    private EditText Et_search;
    private FloatingActionButton Fab_search;
    /**
     * Backing list of the current adapter; row taps read student ids from it by position, so it
     * has to be the same list last handed to dataAdapter.
     */
    private ArrayList<DataModel> dataList;
    private DataBaseHelper dataBaseHelper;
    /**
     * A new dialog is built on each tap of the search button; loadFilterData and deletFilterData
     * dismiss it, so they expect it to exist, as it does when its submit calls them.
     */
    private DialogFilter dialogFilter;
    private AdView mAdView;

    public ViewStudent() {
    }

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read back in this class.
     */
    public static ViewStudent newInstance() {

        Bundle args = new Bundle();
        ViewStudent fragment = new ViewStudent();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_student_view, container, false);
        Rv_studentView = view.findViewById(R.id.Rv_studentView);
        Et_search = view.findViewById(R.id.Et_search);
        Fab_search = view.findViewById(R.id.Fab_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        Rv_studentView.setLayoutManager(layoutManager);
        dataBaseHelper = new DataBaseHelper(getActivity());
        ((LandingActivity) getActivity()).setActionBarTitle("View Student");
        // Starts the Mobile Ads SDK with the app id from resources before the banner below
        // requests an ad.
        MobileAds.initialize(getActivity(), getString(R.string.App_AdMob_id));
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Runs before the listeners are attached; it either sets an adapter or hides the search
        // button when there are no students.
        loadData();

        // Row taps are caught by intercepting touch events on the whole list instead of giving
        // each item its own click listener.
        Rv_studentView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true
            // only on the up event of a tap, so drags and flings never open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                // child is null when the touch lands in empty space below the last row, so nothing
                // opens there.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int postion = recyclerView.getChildAdapterPosition(child);
                    dialogUpdate(postion);
                }
                // Returning false leaves every event to the RecyclerView, so scrolling keeps
                // working; opening the dialog is only a side effect.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // A fresh dialog on each click means earlier checkbox and spinner choices are not kept
        // between openings.
        Fab_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFilter = new DialogFilter(getActivity());
                dialogFilter.show();
            }
        });

        Et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lower-cased in the default locale before the adapter filters with
                // it, so typing "RaVi" passes "ravi".
                String searchText = Et_search.getText().toString().toLowerCase(Locale.getDefault());
                if (dataAdapter != null) {
                    dataAdapter.filter(searchText);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return view;
    }

    /**
     * Reached from the filter dialog in filter mode; the list is replaced by the students of that
     * class and section, and the search button is left visible even if the result is empty so the
     * filter can be changed again.
     */
    public void loadFilterData(String className, String section) {
        dialogFilter.dismiss();
        dataList = dataBaseHelper.getAllStudentClassSection(className, section);
        dataAdapter = new DataAdapter(getActivity(), dataList, 1);
        Rv_studentView.setAdapter(dataAdapter);
    }

    /**
     * With an empty result no adapter is set, the search button is hidden and dataAdapter stays
     * null, which the search box then reports.
     */
    private void loadData() {
        dataList = dataBaseHelper.getAllStudentData();
        if (dataList.size() > 0) {
            Fab_search.show();
            dataAdapter = new DataAdapter(getActivity(), dataList, 1);
            Rv_studentView.setAdapter(dataAdapter);
        } else {
            Fab_search.hide();
        }
    }

    /**
     * postion is the adapter position captured at tap time; both actions read dataList at that
     * index only when their text is clicked.
     */
    private void dialogUpdate(final int postion) {

        final AppCompatDialog dialog = new AppCompatDialog(getActivity());
        dialog.setContentView(R.layout.dialog_update);
        // Widens the dialog to the full screen width while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle("Title...");
        TextView Tv_update = dialog.findViewById(R.id.Tv_update);
        TextView Tv_delet = dialog.findViewById(R.id.Tv_delete);
        Button Bt_cancel = dialog.findViewById(R.id.Bt_cancel);

        Tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int studentId = dataList.get(postion).getStudentId();
                StudentEntry studentEntry = StudentEntry.newInstance(studentId);
                // StudentEntry replaces whatever fills Fl_layout, tagged "studentEntry", and no
                // back stack entry is added.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.Fl_layout, studentEntry, "studentEntry").commit();
                dialog.dismiss();
            }
        });

        Tv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int studentId = dataList.get(postion).getStudentId();
                // The id is passed as a String; afterwards the full student list is reloaded, so
                // any class and section filter in effect is dropped.
                dataBaseHelper.deleteStudent(String.valueOf(studentId));
                Toast.makeText(getActivity(), "Student Deleted Successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                dataList = dataBaseHelper.getAllStudentData();
                dataAdapter = new DataAdapter(getActivity(), dataList, 1);
                Rv_studentView.setAdapter(dataAdapter);
                // The search button follows whether any students remain, the same rule loadData
                // uses.
                if (dataList.size() > 0) {
                    Fab_search.show();
                } else {
                    Fab_search.hide();
                }
            }
        });

        Bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Reached from the filter dialog in delete mode; it calls deleteAttendanceAll for the chosen
     * class and section, then reloads the full list and button state as a single delete does.
     */
    public void deletFilterData(String deleteClass, String deleteSection) {
        dataBaseHelper.deleteAttendanceAll(deleteClass, deleteSection);
        Toast.makeText(getActivity(), "Student Deleted Successfully", Toast.LENGTH_SHORT).show();
        dialogFilter.dismiss();
        dataList = dataBaseHelper.getAllStudentData();
        dataAdapter = new DataAdapter(getActivity(), dataList, 1);
        Rv_studentView.setAdapter(dataAdapter);

        if (dataList.size() > 0) {
            Fab_search.show();
        } else {
            Fab_search.hide();
        }

    }

    /**
     * A non-static inner dialog, so it can call the enclosing fragment's loadFilterData,
     * deletFilterData and getActivity. Two check boxes switch between filter mode and delete mode,
     * each revealing its own pair of class and section spinners.
     */
    class DialogFilter extends AppCompatDialog implements AdapterView.OnItemSelectedListener, View.OnClickListener {

        private CheckBox Cb_filter;
        private CheckBox Cb_delete;
        private LinearLayout Ll_filter;
        private LinearLayout Ll_delete;
        private Button Bt_submit;
        private Spinner Sp_FilterClass;
        private Spinner Sp_FilterSection;
        private Spinner Sp_DeleteClass;
        private Spinner Sp_DeleteSection;
        private String FilterClass;
        private String FilterSection;
        private String DeleteClass;
        private String DeleteSection;
        private ArrayAdapter<String> classFilterAdapter;
        private ArrayAdapter<String> sectionFilterAdapter;
        private ArrayAdapter<String> classDeleteAdapter;
        private ArrayAdapter<String> sectionDeleteAdapter;
        /**
         * Index 0 is a placeholder prompt; onItemSelected maps it to null so submit asks for a
         * real choice.
         */
        private String[] classLevel = new String[]{"Select class", "Pre KG", "LKG", "UKG", "I", "II", "III", "IV", "V", "VI", "VII",
                "VIII", "IX", "X", "XI", "XII"};
        private String[] sectionLevel = new String[]{"Select section", "A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        private Context context;
        /**
         * Mode flag: 0 until a box is checked, 1 for filter, 2 for delete. It is set when a box is
         * checked and not cleared when one is unchecked, so submit acts on the most recently
         * checked box.
         */
        private int value = 0;

        DialogFilter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_filter);
            Cb_filter = findViewById(R.id.Cb_filter);
            Cb_delete = findViewById(R.id.Cb_delete);
            Ll_filter = findViewById(R.id.Ll_filter);
            Ll_delete = findViewById(R.id.Ll_delete);
            Bt_submit = findViewById(R.id.Bt_submit);
            Sp_FilterClass = findViewById(R.id.Sp_FilterClass);
            Sp_FilterSection = findViewById(R.id.Sp_FilterSection);
            Sp_DeleteClass = findViewById(R.id.Sp_DeleteClass);
            Sp_DeleteSection = findViewById(R.id.Sp_DeleteSection);
            // Each of the four spinners gets its own adapter even though two arrays are shared,
            // and onItemSelected reads the choice back through the adapter that matches the
            // spinner.
            classFilterAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, classLevel);
            classFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Sp_FilterClass.setAdapter(classFilterAdapter);
            sectionFilterAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, sectionLevel);
            sectionFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Sp_FilterSection.setAdapter(sectionFilterAdapter);
            classDeleteAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, classLevel);
            classDeleteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Sp_DeleteClass.setAdapter(classDeleteAdapter);
            sectionDeleteAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, sectionLevel);
            sectionDeleteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Sp_DeleteSection.setAdapter(sectionDeleteAdapter);

            this.Cb_filter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking filter sets the mode first and then unchecks delete; that fires the
                    // delete listener with false, which only hides Ll_delete and leaves value at
                    // 1, keeping the two boxes exclusive.
                    if (isChecked) {
                        value = 1;
                        Ll_filter.setVisibility(View.VISIBLE);
                        if (Cb_delete.isChecked()) {
                            Cb_delete.setChecked(false);
                        }
                    } else {
                        Ll_filter.setVisibility(View.GONE);
                    }
                }
            });

            Cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Mirror of the filter box: checking delete sets value to 2 and unchecking
                    // filter hides Ll_filter through its own listener.
                    if (isChecked) {
                        value = 2;
                        Ll_delete.setVisibility(View.VISIBLE);
                        if (Cb_filter.isChecked()) {
                            Cb_filter.setChecked(false);
                        }
                    } else {
                        Ll_delete.setVisibility(View.GONE);
                    }
                }
            });

            // The dialog itself listens to the submit button and all four spinners, and the
            // handlers tell them apart by view id.
            Bt_submit.setOnClickListener(this);
            Sp_FilterClass.setOnItemSelectedListener(this);
            Sp_FilterSection.setOnItemSelectedListener(this);
            Sp_DeleteClass.setOnItemSelectedListener(this);
            Sp_DeleteSection.setOnItemSelectedListener(this);

        }


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // For example, picking "LKG" at position 2 in Sp_FilterClass sets FilterClass to
            // "LKG", and going back to position 0 sets it to null again.
            if (parent.getId() == R.id.Sp_FilterClass) {
                if (position > 0) {
                    FilterClass = classFilterAdapter.getItem(position);
                } else {
                    FilterClass = null;
                }
            } else if (parent.getId() == R.id.Sp_FilterSection) {
                if (position > 0) {
                    FilterSection = sectionFilterAdapter.getItem(position);
                } else {
                    FilterSection = null;
                }
            } else if (parent.getId() == R.id.Sp_DeleteClass) {
                if (position > 0) {
                    DeleteClass = classDeleteAdapter.getItem(position);
                } else {
                    DeleteClass = null;
                }
            } else if (parent.getId() == R.id.Sp_DeleteSection) {
                if (position > 0) {
                    DeleteSection = sectionDeleteAdapter.getItem(position);
                } else {
                    DeleteSection = null;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.Bt_submit) {
                // Until one of the two boxes has been checked at least once, submit only asks for one.
                if (value > 0) {
                    // Class is checked before section, so with neither chosen only the class
                    // message is shown.
                    if (value == 1) {
                        if (FilterClass != null && !FilterClass.isEmpty()) {
                            if (FilterSection != null && !FilterSection.isEmpty()) {
                                loadFilterData(FilterClass, FilterSection);
                            } else {
                                Toast.makeText(getActivity(), "Please choose the section detail", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please choose the class detail", Toast.LENGTH_SHORT).show();
                        }
                    } else if (value == 2) {
                        if (DeleteClass != null && !DeleteClass.isEmpty()) {
                            if (DeleteSection != null && !DeleteSection.isEmpty()) {
                                deletFilterData(DeleteClass, DeleteSection);
                            } else {
                                Toast.makeText(getActivity(), "Please choose the section detail", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please choose the class detail", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Uses the dialog's own context, which is the fragment's activity here because
                    // the dialog is created with getActivity().
                    Toast.makeText(context, "No option select", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
