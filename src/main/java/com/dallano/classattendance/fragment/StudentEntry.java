/*
 * Builds a form screen that either registers a new student or edits an existing one, chosen by the
 * "studentId" argument, where -1 means a new record. onCreateView wires the views, fills the
 * spinners and, in edit mode, preloads the stored record through DataBaseHelper. Spinner choices
 * reach the spBlood, spClass and spSection fields only through onItemSelected. The register button
 * reads the text fields, runs the checks in a fixed order, then creates or updates the row, clears
 * the form on success and drops back to register mode after an update.
 */
package com.dallano.classattendance.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dallano.classattendance.R;
import com.dallano.classattendance.activity.LandingActivity;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class StudentEntry extends Fragment implements AdapterView.OnItemSelectedListener {
    private LinearLayout Ll_school, Ll_college;
    private EditText Et_studentName, Et_registerNo, Et_Dob, Et_fatherName, Et_mobileNo, Et_Address;
    private Spinner Sp_bloodGroup, Sp_class, Sp_section;
    private Button Bt_studentRegister;
    private DatePickerDialog datePickerDialog;
    private Calendar myCalendar;
    private DataBaseHelper dataBaseHelper;
    private DataModel dataModel;
    /**
     * Row id or count returned by the last create or update call; the code treats -1 as failure
     * and anything else as success.
     */
    private long returnId;
    /**
     * Id of the record being edited, or -1 while the form registers a new student; it is reset to
     * -1 after a successful update.
     */
    private int studentId;
    private AdView mAdView;

    /**
     * Trimmed text values are captured on each button press; the three spinner values are set by
     * onItemSelected and are null while a placeholder is chosen.
     */
    private String name, registerNo, dob, fatherName, mobileNo, address, spBlood, spClass, spSection;

    /**
     * Index 0 of each array is a prompt, not a value, so onItemSelected treats position 0 as no
     * choice.
     */
    private String[] bloodGroup = {"Select blood group", "O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-"},
            classLevel = {"Select class", "Pre KG", "LKG", "UKG", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"},
            sectionLevel = {"Select section", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private ArrayAdapter<String> bloodAdapter, classAdapter, sectionAdapter;

    public StudentEntry() {
        // Required empty public constructor
    }
    /**
     * Use this factory rather than the bare constructor, because onCreateView reads "studentId"
     * from the arguments; pass -1 to open the form in register mode.
     */
    public static StudentEntry newInstance(int studentId){
        Bundle bundle = new Bundle();
        StudentEntry studentEntry = new StudentEntry();
        bundle.putInt("studentId",studentId);
        studentEntry.setArguments(bundle);
        return studentEntry;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_student_entry, container, false);
        Et_studentName = view.findViewById(R.id.Et_studentName);
        Et_registerNo = view.findViewById(R.id.Et_registerNo);
        Et_Dob = view.findViewById(R.id.Et_Dob);
        Et_fatherName = view.findViewById(R.id.Et_fatherName);
        Et_mobileNo = view.findViewById(R.id.Et_mobileNo);
        Et_Address = view.findViewById(R.id.Et_Address);

        Sp_bloodGroup = view.findViewById(R.id.Sp_bloodGroup);
        Sp_class = view.findViewById(R.id.Sp_class);
        Sp_section = view.findViewById(R.id.Sp_section);

        Bt_studentRegister = view.findViewById(R.id.Bt_studentRegister);

        // One helper instance serves the preload in edit mode and every later save from the
        // button.
        dataBaseHelper = new DataBaseHelper(getActivity());
        // Initialize the Google AdMob
        MobileAds.initialize(getActivity(),getString(R.string.App_AdMob_id));
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Get the bundle
        studentId = getArguments().getInt("studentId");

        bloodAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item,bloodGroup);
        bloodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_bloodGroup.setAdapter(bloodAdapter);

        classAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item,classLevel);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_class.setAdapter(classAdapter);

        sectionAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item,sectionLevel);
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sp_section.setAdapter(sectionAdapter);

        // Edit mode: text fields are filled from the stored record, and the spinner fields are
        // seeded directly so a save works even if the user touches no spinner.
        if (studentId != -1){
            ((LandingActivity) getActivity()).setActionBarTitle("Update Student");
            dataModel = dataBaseHelper.getStudent(String.valueOf(studentId));

            Et_studentName.setText(dataModel.getStudentName());
            Et_registerNo.setText(dataModel.getStudentRegisterNo());
            Et_Dob.setText(dataModel.getStudentDob());
            Et_fatherName.setText(dataModel.getStudentFatherName());
            Et_mobileNo.setText(dataModel.getStudentMobileNo());
            Et_Address.setText(dataModel.getStudentAddress());
            spBlood = dataModel.getStudentSpBlood();
            spClass = dataModel.getStudentSpClass();
            spSection = dataModel.getStudentSpSection();
            Bt_studentRegister.setText("Update Student");

            // getPosition matches the stored string against the arrays above, so a stored "B+"
            // selects index 5 of bloodGroup.
            Sp_bloodGroup.setSelection(bloodAdapter.getPosition(spBlood));
            Sp_class.setSelection(classAdapter.getPosition(spClass));
            Sp_section.setSelection(sectionAdapter.getPosition(spSection));
            // The register number is locked while editing; removing both focus flags keeps the
            // keyboard away, and the click listener explains why with a toast.
            Et_registerNo.setFocusable(false);
            Et_registerNo.setFocusableInTouchMode(false);
            Et_registerNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Register Number Cannot Update",Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            ((LandingActivity) getActivity()).setActionBarTitle("Register Student");
        }

        // Checks run in order name, register number, date of birth, father name, mobile, address,
        // blood group, class, section; the first failure stops the chain. Text checks mark their
        // own field with an error, while spinner gaps show a toast instead.
        Bt_studentRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = Et_studentName.getText().toString().trim();
                registerNo = Et_registerNo.getText().toString().trim();
                dob = Et_Dob.getText().toString().trim();
                fatherName = Et_fatherName.getText().toString().trim();
                mobileNo = Et_mobileNo.getText().toString().trim();
                address = Et_Address.getText().toString().trim();

                if (validStudentName(name) ){
                    if (validRegisterNo(registerNo)){
                        if (validDob(dob)){
                            if (validFatherName(fatherName)){
                                if (validMobileNo(mobileNo)){
                                    if (validAddress(address)){
                                        if (spBlood != null && !spBlood.isEmpty()){
                                            if (spClass != null && !spClass.isEmpty()){
                                                if (spSection != null && !spSection.isEmpty()){
                                                    // The update constructor carries studentId so the
                                                    // existing row is targeted; the create constructor
                                                    // has no id and gets one from the helper.
                                                    if (studentId != -1){ // update
                                                        DataModel model = new DataModel(studentId,name,registerNo,dob,fatherName,mobileNo,address,
                                                                spBlood,spClass,spSection);
                                                        returnId =  dataBaseHelper.updateStudent(model);
                                                    }
                                                    else{// create
                                                        DataModel model = new DataModel(name, registerNo,dob,fatherName,mobileNo,address,
                                                                spBlood,spClass,spSection);
                                                        returnId = dataBaseHelper.createStudent(model);

                                                    }
                                                    // On success the form is cleared before the mode
                                                    // switch below, so an edited record's values do not
                                                    // linger in a register-mode form.
                                                    if (returnId != -1){
                                                        // success --> Clear
                                                        clear();
                                                        if (studentId != -1){
                                                            Toast.makeText(getActivity() , "Student Updated successfully",Toast.LENGTH_SHORT).show();
                                                            // The cleared form takes a new student next, with
                                                            // an editable register number.
                                                            studentId = -1;
                                                            // setFocusableInTouchMode(true) also makes the view
                                                            // focusable again, undoing both flags set in edit
                                                            // mode; the toast listener is removed with it.
                                                            Et_registerNo.setFocusableInTouchMode(true);
                                                            Et_registerNo.setOnClickListener(null);
                                                            Bt_studentRegister.setText("Register Student");
                                                            ((LandingActivity) getActivity()).setActionBarTitle("Register Student");
                                                        }
                                                        else{
                                                            Toast.makeText(getActivity(),"Student created successfully",Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else{
                                                        Toast.makeText(getActivity(),"Please check Something wrong",Toast.LENGTH_SHORT).show();

                                                    }
                                                }
                                                else{
                                                    Toast.makeText(getActivity(), "Please choose the class section",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else{
                                                Toast.makeText(getActivity(),"Please choose the class detail",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        else{
                                            Toast.makeText(getActivity(), "Please choose the blood group",Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

        });

        Et_Dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar set to now is made on every click, so the dialog always opens
                // on today's date rather than the date already in the field.
                myCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based like Calendar.MONTH, so they
                                // can be copied over unchanged.
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, month);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // Formats with US month names regardless of device locale; for
                                // example, year 2010, month 2 and day 5 give "05-Mar-2010".
                                String myFormat = "dd-MMM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                Et_Dob.setText(sdf.format(myCalendar.getTime()));
                            }
                        },
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });

        // One listener handles all three spinners and tells them apart by view id in
        // onItemSelected.
        Sp_section.setOnItemSelectedListener(this);
        Sp_class.setOnItemSelectedListener(this);
        Sp_bloodGroup.setOnItemSelectedListener(this);

        return view;
    }

    /**
     * Setting each spinner back to 0 shows the prompt again; when the selection changes,
     * onItemSelected then receives position 0 and nulls the matching field.
     */
    private void clear(){
        Et_studentName.getText().clear();
        Et_registerNo.getText().clear();
        Et_Address.getText().clear();
        Et_mobileNo.getText().clear();
        Et_Dob.getText().clear();
        Et_fatherName.getText().clear();
        Sp_bloodGroup.setSelection(0);
        Sp_class.setSelection(0);
        Sp_section.setSelection(0);
    }
    /**
     * The input arrives trimmed, so "  ab " becomes "ab" and fails, since at least 3 characters
     * are needed; a pass clears any earlier error mark on the field.
     */
    private boolean validStudentName(String studentName){

        if (studentName != null  && !studentName.isEmpty() && studentName.length() > 2){

            Et_studentName.setError(null);
            return true;
        }
        else {
           Et_studentName.setError("Invalid Name need minimum 3 digit");
            return false;
        }
    }

    /**
     * Same 3-character minimum as the name check, applied to the trimmed register number.
     */
    private boolean validRegisterNo(String registerNo){

        if (registerNo != null  && !registerNo.isEmpty() && registerNo.length() > 2){

            Et_registerNo.setError(null);
            return true;
        }
        else {
            Et_registerNo.setError("Invalid RegisterNo need minimum 3 digit");
            return false;
        }
    }

    /**
     * Applies the same 3-character minimum to the father's name.
     */
    private boolean validFatherName(String fatherName){

        if (fatherName != null  && !fatherName.isEmpty() && fatherName.length() > 2){

            Et_fatherName.setError(null);
            return true;
        }
        else {
            Et_fatherName.setError("Invalid FatherName need minimum 3 digit");
            return false;
        }
    }

    /**
     * Only the length is checked, not the date format; text produced by the picker, such as
     * "05-Mar-2010", always passes.
     */
    private boolean validDob(String dob){

        if (dob != null  && !dob.isEmpty() && dob.length() > 2){

            Et_Dob.setError(null);
            return true;
        }
        else {
            Et_Dob.setError("Invalid Date Of Birth");
            return false;
        }
    }

    /**
     * Applies the same 3-character minimum to the address.
     */
    private boolean validAddress(String address){

        if (address != null  && !address.isEmpty() && address.length() > 2){

            Et_Address.setError(null);
            return true;
        }
        else {
            Et_Address.setError("Invalid Address need minimum 3 digit");
            return false;
        }
    }
    /**
     * Requires at least 6 characters; "12345" fails and "123456" passes. No digit or pattern check
     * is made.
     */
    private boolean validMobileNo(String mobile){

        if (mobile != null  && !mobile.isEmpty() && mobile.length() > 5){

            Et_mobileNo.setError(null);
            return true;
        }
        else {
            Et_mobileNo.setError("Invalid mobile number");
            return false;
        }
    }


    /**
     * The selected string is stored for positions above 0, and position 0, the prompt, stores
     * null, which makes the button's spinner checks fail with a toast.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.Sp_bloodGroup){
            if (position > 0) {
                spBlood = Sp_bloodGroup.getSelectedItem().toString();
            }
            else {
                spBlood = null;
            }
        }
        else if (parent.getId() == R.id.Sp_class) {
            if (position > 0) {
                spClass = Sp_class.getSelectedItem().toString();
            }
            else {
              spClass = null;
            }
        }
        // This branch is a separate if rather than part of the else-if chain, but the id checks
        // exclude each other, so at most one field changes per call.
        if (parent.getId() == R.id.Sp_section){
            if (position > 0) {
                spSection = Sp_section.getSelectedItem().toString();
            }
            else {
               spSection = null;
            }
        }

    }

    /**
     * No action is needed here; the spinner fields keep their last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
