/*
 * Backs every list screen in the attendance app with one RecyclerView adapter whose mode is fixed
 * at construction: a student list (1), taking attendance (2), editing a stored attendance record
 * (3), one timetable per weekday (4 to 10), a report (11) and a searchable student list (12). In
 * modes 2 and 3, checkbox listeners write each mark into its row's model, adjust the shared
 * present, leave and absent counters, and push them to the activity's text views through
 * countData. postData and updateData read the marks back from the models and the totals back from
 * those text views, serialize the rows with Gson and hand everything to DataBaseHelper. filter and
 * filterStudent rebuild the shown list from a full copy that only modes 1 and 12 take.
 */
package com.dallano.classattendance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dallano.classattendance.R;
import com.dallano.classattendance.activity.TakeAttendance_Activity;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A single adapter serves twelve list types. The mode passed as value picks the layout, which
 * holder fields are looked up, and which model fields are shown. The checkbox listeners of modes
 * 2 and 3, countData, presentAll, postData and updateData cast context to TakeAttendance_Activity,
 * so they need that activity as context.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder>{

    /**
     * Used to resolve colors in the report mode. In the attendance modes it is also cast to
     * TakeAttendance_Activity to show the counters and to save.
     */
    private Context context;
    /**
     * The rows on screen. This is the caller's own list object, so the filters clear and refill it
     * in place, and the checkbox listeners write marks straight into its models.
     */
    private ArrayList<DataModel> data;
    /**
     * Full copy of the rows, taken in the constructor for modes 1 and 12 only and null in every
     * other mode. The filters rebuild data from it, so rows dropped by one query come back with
     * the next.
     */
    private ArrayList<DataModel> arraylist;
    /**
     * The payload built by postData or updateData. A call with at least one row replaces it, and
     * its contents are what Gson turns into the stored JSON.
     */
    ArrayList<DataModel> list = new ArrayList<>();
    /**
     * Both are set from each row inside the save loops, so after a loop they hold the last row's
     * class and section, which then go to the database as the record's class and section.
     */
    private String className, section;
    /**
     * value is the mode. onCreateViewHolder, onBindViewHolder, the ViewHolder constructor and
     * filterStudent all read it.
     */
    private int value, postion;
    /**
     * These are the running totals shown on the activity. Checkbox listeners change them, and mode
     * 3 seeds them from the stored record.
     */
    private int leave = 0;
    private int absent = 0;
    private int present = 0;
    boolean presentValue, absentValue, leaveValue;

    /**
     * Modes 1 and 12 copy data into arraylist so the filters keep the full set. Mode 3 reads
     * data.get(0), so it needs at least one row, or get throws IndexOutOfBoundsException. The
     * other modes only store the arguments.
     */
    public DataAdapter(Context context, ArrayList<DataModel> data, int value) {
        this.data = data;
        this.context = context;
        this.value = value;

      if(value == 1){
          this.arraylist = new ArrayList<DataModel>();
          this.arraylist.addAll(data);
      } else if (value == 12) {
          this.arraylist = new ArrayList<DataModel>();
          this.arraylist.addAll(data);
      } else if (value == 3) {
          // Mode 3 starts the counters once from the stored totals, which every row carries. Those
          // values must be numeric strings, or Integer.parseInt throws NumberFormatException.
          present = Integer.parseInt(data.get(0).getAttendancePresent());
          leave = Integer.parseInt(data.get(0).getAttendanceLeave());
          absent = Integer.parseInt(data.get(0).getAttendanceAbsent());
      }

    }

    /**
     * viewType is ignored because an adapter holds a single mode. Modes 2 and 3 share the
     * attendance row, and modes 4 to 10 share the timetable row. A mode outside 1 to 12 leaves
     * view null, and RecyclerView.ViewHolder's constructor rejects a null item view with
     * IllegalArgumentException.
     */
    @NonNull
    @Override
    public DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (value == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_view, parent, false);

        } else if (value == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_attendance, parent, false);

        } else if (value == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_attendance, parent, false);

        } else if (value == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        } else if (value == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        } else if (value == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        }else if (value == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        }else if (value == 8) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        }else if (value == 9) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        }else if (value == 10) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);

        }else if (value == 11) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);

        }else if (value == 12) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_filter, parent, false);

        }
        return new ViewHolder(view);
    }

    /**
     * Each branch touches only the holder fields that the matching ViewHolder branch looked up;
     * all other fields are null in that mode. Labels are built by string concatenation, so a null
     * model field shows up as the text "null".
     */
    @Override
    public void onBindViewHolder(@NonNull DataAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        if (value == 1) {
            viewHolder.Tv_regNo.setText("Reg No: "+data.get(position).getStudentRegisterNo());
            viewHolder.Tv_studentName.setText("Name: "+data.get(position).getStudentName());
            viewHolder.Tv_classSection.setText("Class: "+data.get(position).getStudentSpClass()+" Sec: "+data.get(position).getStudentSpSection());
            viewHolder.Tv_fatherName.setText("Father Name: "+data.get(position).getStudentFatherName());
            viewHolder.Tv_mobileNo.setText("contact No: "+data.get(position).getStudentMobileNo());



        } else if (value == 2) {
            // Mode 2 rows are student records, so identity comes from the student getters, and the
            // marks start from whatever the models already hold.
            viewHolder.Tv_attendanceName.setText("Name: "+data.get(position).getStudentName());
            viewHolder.Tv_attendanceRegNo.setText("Reg No: "+data.get(position).getStudentRegisterNo());
            viewHolder.Tv_attendanceClass.setText("Class: "+data.get(position).getStudentSpClass()+" Sec: "+data.get(position).getStudentSpSection());
            // A reused holder still carries the listeners of the row it showed before: they are
            // detached first, so restoring the checked states runs no listener.
            viewHolder.Cb_present.setOnCheckedChangeListener(null);
            viewHolder.Cb_leave.setOnCheckedChangeListener(null);
            viewHolder.Cb_absent.setOnCheckedChangeListener(null);
            viewHolder.Cb_present.setChecked(data.get(position).isAttendance_present());
            viewHolder.Cb_leave.setChecked(data.get(position).isAttendance_leave());
            viewHolder.Cb_absent.setChecked(data.get(position).isAttendance_absent());


            // The listener captures this bind's position, and the next bind replaces it, so a
            // holder always writes to the row it currently shows. Checking present unchecks the
            // other two boxes while their listeners are attached, so their else branches lower
            // their own counters. Example: a row marked leave, with present 10 and leave 3.
            // Tapping present makes the leave listener drop leave to 2. The absent box was already
            // unchecked, so setChecked(false) fires nothing there. Present then rises to 11.
            viewHolder.Cb_present.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        viewHolder.Cb_leave.setChecked(false);
                        viewHolder.Cb_absent.setChecked(false);
                        data.get(position).setAttendance_present(true);
                        data.get(position).setAttendance_leave(false);
                        data.get(position).setAttendance_absent(false);
                        present += 1;
                        countData();
                    }else{
                        data.get(position).setAttendance_present(false);

                        present -= 1;
                        countData();
                    }
                }
            });

            // Same as the present listener. Ticking leave clears present and absent through their
            // own listeners, and unchecking lowers leave but never below zero.
            viewHolder.Cb_leave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        viewHolder.Cb_present.setChecked(false);
                        viewHolder.Cb_absent.setChecked(false);
                        data.get(position).setAttendance_present(false);
                        data.get(position).setAttendance_leave(true);
                        data.get(position).setAttendance_absent(false);

                        leave += 1;
                        countData();
                    }else{
                        data.get(position).setAttendance_leave(false);
                        if(leave > 0)
                            leave -= 1;
                        countData();
                    }
                }
            });

            // Ticking absent clears leave first, then present, each through its own listener, so
            // the mark moves from whichever box held it.
            viewHolder.Cb_absent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        viewHolder.Cb_leave.setChecked(false);
                        viewHolder.Cb_present.setChecked(false);
                        data.get(position).setAttendance_present(false);
                        data.get(position).setAttendance_leave(false);
                        data.get(position).setAttendance_absent(true);

                        absent += 1;
                        countData();
                    }else{
                        data.get(position).setAttendance_absent(false);
                        if(absent > 0)
                            absent -= 1;
                        countData();
                    }
                }
            });

        } else if (value == 3) {

            // Mode 3 rows are stored attendance entries, so identity comes from the attendance
            // getters. The listeners below work as in mode 2, but they start from the counters
            // seeded in the constructor, so edits adjust the saved totals.
            viewHolder.Tv_attendanceName.setText("Name: "+data.get(position).getAttendanceStudentName());
            viewHolder.Tv_attendanceRegNo .setText("Reg No: "+ data.get(position).getAttendanceRegNo());
            viewHolder.Tv_attendanceClass.setText("Class: "+ data.get(position).getAttendanceClass() +" Sec: " +data.get(position).getAttendanceSection());
            viewHolder.Cb_present.setOnCheckedChangeListener(null);
            viewHolder.Cb_leave.setOnCheckedChangeListener(null);
            viewHolder.Cb_absent.setOnCheckedChangeListener(null);
            viewHolder.Cb_present.setChecked(data.get(position).isAttendance_present());
            viewHolder.Cb_leave.setChecked(data.get(position).isAttendance_leave());
            viewHolder.Cb_absent.setChecked(data.get(position).isAttendance_absent());

            viewHolder.Cb_present.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        viewHolder.Cb_leave.setChecked(false);
                        viewHolder.Cb_absent.setChecked(false);
                        data.get(position).setAttendance_present(true);
                        data.get(position).setAttendance_leave(false);
                        data.get(position).setAttendance_absent(false);
                        present += 1;
                        countData();
                    }else{
                        data.get(position).setAttendance_present(false);

                        present -= 1;
                        countData();
                    }
                }
            });

            viewHolder.Cb_leave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        viewHolder.Cb_present.setChecked(false);
                        viewHolder.Cb_absent.setChecked(false);
                        data.get(position).setAttendance_present(false);
                        data.get(position).setAttendance_leave(true);
                        data.get(position).setAttendance_absent(false);

                        leave += 1;
                        countData();
                    }else{
                        data.get(position).setAttendance_leave(false);
                        if(leave > 0)
                            leave -= 1;
                        countData();
                    }
                }
            });

            viewHolder.Cb_absent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        viewHolder.Cb_leave.setChecked(false);
                        viewHolder.Cb_present.setChecked(false);
                        data.get(position).setAttendance_present(false);
                        data.get(position).setAttendance_leave(false);
                        data.get(position).setAttendance_absent(true);

                        absent += 1;
                        countData();
                    }else{
                        data.get(position).setAttendance_absent(false);
                        if(absent > 0)
                            absent -= 1;
                        countData();
                    }
                }
            });

        }else if (value == 4) {
            // Mode 4 shows Monday's subject for each period. The suffix is picked by comparing the
            // 1-based position as text, so position 2 gives "3" and then "3rd Period". Only the
            // first four positions match a branch, and later rows get no new period text here.
            String str = String.valueOf(position+1);

            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }
            viewHolder.Tv_subjectName.setText(data.get(position).getMonday());

            // The duration is this row's start and end time joined by " - ".
            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());


        }else if (value == 5) {
            // Modes 5 to 10 repeat mode 4's period labelling; only the day getter changes, here
            // Tuesday.
            String str = String.valueOf(position+1);

            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }

            viewHolder.Tv_subjectName.setText(data.get(position).getTuesday());
            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());



        }else if (value == 6) {
            // Wednesday column, labelled as in mode 4.
            String str = String.valueOf(position+1);
            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }
            viewHolder.Tv_subjectName.setText(data.get(position).getWednesday());

            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());

        }else if (value == 7) {
            // Thursday column, labelled as in mode 4.
            String str = String.valueOf(position+1);
            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }
            viewHolder.Tv_subjectName.setText(data.get(position).getThursday());

            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());

        }else if (value == 8) {

            // Friday column, labelled as in mode 4.
            String str = String.valueOf(position+1);
            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }
            viewHolder.Tv_subjectName.setText(data.get(position).getFriday());

            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());
        }else if (value == 9) {
            // Saturday column, labelled as in mode 4.
            String str = String.valueOf(position+1);
            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }
            viewHolder.Tv_subjectName.setText(data.get(position).getSaturday());

            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());

        }else if (value == 10) {
            // Sunday column, labelled as in mode 4.
            String str = String.valueOf(position+1);
            if (str.equalsIgnoreCase("1")) {
                viewHolder.Tv_period.setText(str+"st Period");
            } else if (str.equalsIgnoreCase("2")) {
                viewHolder.Tv_period.setText(str+"nd Period");
            } else if (str.equalsIgnoreCase("3")) {
                viewHolder.Tv_period.setText(str+"rd Period");
            } else if (str.equalsIgnoreCase("4")) {
                viewHolder.Tv_period.setText(str+"th Period");
            }
            viewHolder.Tv_subjectName.setText(data.get(position).getSunday());

            viewHolder.tv_duration.setText(data.get(position).getStartTime() +" - "+data.get(position).getEndTime());

        }else if (value == 11) {
            // Mode 11 shows one stored attendance entry: identity, class, section and date as
            // text, then the three marks as yes or No.
            viewHolder.Tv_reportName.setText("Name: "+data.get(position).getAttendanceStudentName());
            viewHolder.Tv_reportRegNo .setText("Reg No: "+data.get(position).getAttendanceRegNo());
            viewHolder.Tv_reportClass.setText("Class: "+data.get(position).getAttendanceClass() +" Sec: "+data.get(position).getAttendanceSection());
            viewHolder.Tv_reportDate.setText("Date: "+data.get(position).getAttendanceDate());
            // Each of the three columns shows "yes" in its color when marked, else "No" in the
            // plain text color, so a reused holder keeps no earlier row's color.
            if (data.get(position).isAttendance_present()){
                viewHolder.Tv_reportPresent.setText("yes");
                viewHolder.Tv_reportPresent.setTextColor(ContextCompat.getColor(context,R.color.green));
            }else{
                viewHolder.Tv_reportPresent.setText("No");
                viewHolder.Tv_reportPresent.setTextColor(viewHolder.Tv_reportName.getTextColors());
            }
            if (data.get(position).isAttendance_leave()) {
                viewHolder.Tv_reportLeave.setText("yes");
                viewHolder.Tv_reportLeave.setTextColor(ContextCompat.getColor(context,R.color.maroon));
            }else {
                viewHolder.Tv_reportLeave.setText("No");
                viewHolder.Tv_reportLeave.setTextColor(viewHolder.Tv_reportName.getTextColors());
            }
            if(data.get(position).isAttendance_absent()) {
                viewHolder.Tv_reportAbsent.setText("yes");
                viewHolder.Tv_reportAbsent.setTextColor(ContextCompat.getColor(context,R.color.red));
            }else{
                viewHolder.Tv_reportAbsent.setText("No");
                viewHolder.Tv_reportAbsent.setTextColor(viewHolder.Tv_reportName.getTextColors());
            }


        }else if (value == 12) {

            // Mode 12 shows only identity, class and section. filterStudent narrows these rows by
            // name or register number.
            viewHolder.Tv_FilterregNo.setText("Reg No: "+data.get(position).getStudentRegisterNo());
            viewHolder.Tv_FilterstudentName.setText("Name: "+data.get(position).getStudentName());

            viewHolder.Tv_FilterclassSection.setText("Class: "+data.get(position).getStudentSpClass()+" Sec: "+data.get(position).getStudentSpSection());

        }

    }

    /**
     * Shows present alone and the other two counters as "leave / absent"; for example, leave 2 and
     * absent 1 give "2 / 1". postData and updateData split that text on " / ", so changing the
     * format here breaks them. The cast throws ClassCastException unless context is
     * TakeAttendance_Activity.
     */
    private void countData() {
        TakeAttendance_Activity activity = (TakeAttendance_Activity) context;
        activity.Tv_present.setText(String.valueOf(present));
        activity.Tv_abs_leave.setText(leave + " / " + absent);
    }

    /**
     * With pos 1, every row is marked present; with pos 2, every mark is cleared, and the counters
     * follow. Other values change no rows. notifyDataSetChanged rebinds every row, which restores
     * the boxes from the models.
     */
    public void presentAll(int pos){
        if(pos == 1){
            for(int i = 0 ; i<data.size() ; i++){
                data.get(i).setAttendance_present(true);
                data.get(i).setAttendance_leave(false);
                data.get(i).setAttendance_absent(false);
            }
            // Every row is now present, so the count equals the row count: with 30 rows, countData
            // shows "30" and "0 / 0".
            present = data.size();
            leave = 0;
            absent = 0;
        }else if(pos == 2){
            for(int i = 0 ; i<data.size() ; i++){
                data.get(i).setAttendance_present(false);
                data.get(i).setAttendance_leave(false);
                data.get(i).setAttendance_absent(false);
            }
            present = 0;
            leave = 0;
            absent = 0;
        }

        // The counters are shown before the rebind. The rebind detaches the listeners before
        // restoring the boxes, so it changes no counter.
        countData();

        notifyDataSetChanged();
    }

    /**
     * Saves a new attendance record from a mode 2 list. It builds one model per row, serializes
     * the rows to JSON, and writes only when present plus leave plus absent equals the row count.
     * Example: 30 rows, "27" and "1 / 2" give 30, so createAttendance runs with "30" as the total
     * strength. If any count fails to parse, total becomes 0, which matches only an empty list.
     */
    public void postData(){
        TakeAttendance_Activity activity = (TakeAttendance_Activity) context;
        DataBaseHelper dbHelper = new DataBaseHelper(activity);

        DataModel model;

        // With no rows, only the toast is shown here. list keeps its earlier contents, and the
        // method carries on to the count check.
        if(data.size()>0){
            list = new ArrayList<>();
            for (int i = 0; i<data.size(); i++){
                // Each copy keeps the row's three marks plus the activity's checkPresentAll flag.
                // The student's identity goes into the attendance setters, the same fields that
                // modes 3 and 11 display.
                boolean presentValue = data.get(i).isAttendance_present();
                boolean leaveValue = data.get(i).isAttendance_leave();
                boolean absentValue = data.get(i).isAttendance_absent();
                String regNo = data.get(i).getStudentRegisterNo();
                String studentName = data.get(i).getStudentName();
                className = data.get(i).getStudentSpClass();
                section = data.get(i).getStudentSpSection();

                model = new DataModel();
                model . setAttendance_present(presentValue);
                model . setAttendance_leave(leaveValue);
                model . setAttendance_absent(absentValue);
                model . setAttendancePresentAll(activity.checkPresentAll);
                model . setAttendanceRegNo(regNo);
                model . setAttendanceStudentName(studentName);
                model . setAttendanceClass(className);
                model . setAttendanceSection(section);

                list.add(model);
            }
        }else{
            Toast.makeText(activity, "No data Found", Toast.LENGTH_SHORT).show();
        }

        // The whole list is serialized as one JSON array string and passed to the helper alongside
        // the totals.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(list);

        Log.e("StoreObject",jsonStr);

        // The totals are read from the text views that countData writes, not from the counter
        // fields.
        String date = activity.Tv_date.getText().toString().trim();
        String presentStr = activity.Tv_present.getText().toString().trim();
        // The text must contain " / "; otherwise split returns one element and reading index 1
        // throws ArrayIndexOutOfBoundsException.
        String[] abs_leave_Str = activity.Tv_abs_leave.getText().toString().trim().split(" / ");
        String leaveCountStr = abs_leave_Str[0];
        String absentCountStr = abs_leave_Str[1];
        int total;
        try {
            total = Integer.parseInt(presentStr) + Integer.parseInt(leaveCountStr) + Integer.parseInt(absentCountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            total = 0;
        }

        // Only a fully marked list is written. getItemCount() is data.size(), sent as a string for
        // the class strength.
        if(total == data.size()){
            long valueInsert = dbHelper.createAttendance(date, className, section, String.valueOf(getItemCount()),presentStr,leaveCountStr
                    ,absentCountStr,jsonStr);

            // A return of -1 from the helper is treated as a failed write.
            if(valueInsert != -1){
                Toast.makeText(activity, "Attendance posted successfully", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(activity, "Please check Something wrong", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity, "Please fill the attendance", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Rewrites a stored record from a mode 3 list, following postData's steps. The differences:
     * identity is read from the attendance getters, because these rows came from a stored record,
     * and updateAttendance is called instead of createAttendance. Within this method, the
     * parameter value hides the mode field and is passed as updateAttendance's first argument.
     */
    public void updateData(int value){
        TakeAttendance_Activity activity = (TakeAttendance_Activity) context;
        DataBaseHelper dbHelper = new DataBaseHelper(activity);

        DataModel model;

        if(data.size()>0){
            list = new ArrayList<>();
            for (int i = 0; i<data.size(); i++){
                boolean presentValue = data.get(i).isAttendance_present();
                boolean leaveValue = data.get(i).isAttendance_leave();
                boolean absentValue = data.get(i).isAttendance_absent();
                // Mode 3 models carry their identity in the attendance fields, so the student
                // getters are not used here.
                String regNo = data.get(i).getAttendanceRegNo();
                String studentName = data.get(i).getAttendanceStudentName();
                className = data.get(i).getAttendanceClass();
                section = data.get(i).getAttendanceSection();

                model = new DataModel();
                model . setAttendance_present(presentValue);
                model . setAttendance_leave(leaveValue);
                model . setAttendance_absent(absentValue);
                model . setAttendancePresentAll(activity.checkPresentAll);
                model . setAttendanceRegNo(regNo);
                model . setAttendanceStudentName(studentName);
                model . setAttendanceClass(className);
                model . setAttendanceSection(section);

                list.add(model);
            }
        }else{
            Toast.makeText(activity, "No data Found", Toast.LENGTH_SHORT).show();
        }

        Gson gson = new Gson();
        String jsonStr = gson.toJson(list);

        Log.e("StoreObject",jsonStr);

        String date = activity.Tv_date.getText().toString().trim();
        String presentStr = activity.Tv_present.getText().toString().trim();
        String[] abs_leave_Str = activity.Tv_abs_leave.getText().toString().trim().split(" / ");
        String leaveCountStr = abs_leave_Str[0];
        String absentCountStr = abs_leave_Str[1];
        int total;
        try {
            total = Integer.parseInt(presentStr) + Integer.parseInt(leaveCountStr) + Integer.parseInt(absentCountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            total = 0;
        }

        // The same full-marking rule applies. For example, a stored 27, 1 and 2 where one student
        // moves from absent to present shows "28" and "1 / 1", which still adds up to 30.
        if(total == data.size()){
            long valueInsert = dbHelper.updateAttendance(value,date, className, section, String.valueOf(getItemCount()),presentStr,leaveCountStr
                    ,absentCountStr,jsonStr);

            if(valueInsert != -1){
                Toast.makeText(activity, "Attendance updated successfully", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(activity, "Please check Something wrong", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity, "Please fill the attendance", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * After a filter, this is the number of matching rows, not the full set.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static, so its constructor can read the adapter's mode. Each holder looks up only the
     * views its mode's layout has, and every other field stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // student
        private TextView Tv_regNo, Tv_studentName, Tv_classSection, Tv_fatherName, Tv_mobileNo;
        // report
        private TextView Tv_reportDate, Tv_reportName, Tv_reportRegNo, Tv_reportClass, Tv_reportPresent, Tv_reportLeave, Tv_reportAbsent;

        // student filter
        private TextView Tv_FilterregNo, Tv_FilterstudentName, Tv_FilterclassSection;

        // period
        private TextView Tv_period, tv_duration, Tv_subjectName;

        // attendance
        private TextView Tv_attendanceName, Tv_attendanceRegNo, Tv_attendanceClass;
        private CheckBox Cb_present, Cb_leave, Cb_absent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            if(value == 1) {
                Tv_regNo = itemView.findViewById(R.id.Tv_regNo);
                Tv_studentName = itemView.findViewById(R.id.Tv_studentName);
                Tv_classSection = itemView.findViewById(R.id.Tv_classSection);
                Tv_fatherName = itemView.findViewById(R.id.Tv_fatherName);
                Tv_mobileNo = itemView.findViewById(R.id.Tv_mobileNo);
            }else if(value == 2 || value == 3){
                Tv_attendanceName = itemView.findViewById(R.id.Tv_attendanceName);
                Tv_attendanceRegNo = itemView.findViewById(R.id.Tv_attendanceRegNo);
                Tv_attendanceClass = itemView.findViewById(R.id.Tv_attendanceClass);
                Cb_present = itemView.findViewById(R.id.Cb_present);
                Cb_leave = itemView.findViewById(R.id.Cb_leave);
                Cb_absent = itemView.findViewById(R.id.Cb_absent);
            }else if(value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10){
                Tv_period = itemView.findViewById(R.id.Tv_period);
                tv_duration = itemView.findViewById(R.id.tv_duration);
                Tv_subjectName = itemView.findViewById(R.id.Tv_subjectName);
            }else if(value == 11){
                Tv_reportDate = itemView.findViewById(R.id.Tv_reportDate);
                Tv_reportName = itemView.findViewById(R.id.Tv_reportName);
                Tv_reportRegNo = itemView.findViewById(R.id.Tv_reportRegNo);
                Tv_reportClass = itemView.findViewById(R.id.Tv_reportClass);
                Tv_reportPresent = itemView.findViewById(R.id.Tv_reportPresent);
                Tv_reportLeave = itemView.findViewById(R.id.Tv_reportLeave);
                Tv_reportAbsent = itemView.findViewById(R.id.Tv_reportAbsent);
            }else if(value == 12){
                Tv_FilterregNo = itemView.findViewById(R.id.Tv_FilterregNo);
                Tv_FilterstudentName = itemView.findViewById(R.id.Tv_FilterstudentName);
                Tv_FilterclassSection = itemView.findViewById(R.id.Tv_FilterclassSection);
            }
        }
    }

    /**
     * Reads from data, so after filtering a position indexes the filtered rows. A position out of
     * range throws IndexOutOfBoundsException.
     */
    public  DataModel getItem(int position) {
        return data.get(position);
    }

    // Filters the list by student name
    public void filter(String charText) {
        // Both the query and each name are lowercased with the default locale, so the match
        // ignores case: "AN" and "an" find the same names.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing requires arraylist, which only modes 1 and 12 create. Because data is the
        // caller's list, the caller sees the filtered contents as well.
        data.clear();
        if (charText.length() == 0) {
            // An empty query restores every row from the full copy.
            data.addAll(arraylist);
        }
        else
        {
            for (DataModel wp : arraylist)
            {
                // A substring match, so "an" keeps any name that contains it anywhere. A model
                // with a null name makes this call throw NullPointerException.
                if (wp.getStudentName().toLowerCase(Locale.getDefault()).contains(charText) ) {
                    data.add(wp);
                }
            }
        }
        // Rebinds every row so the screen shows the rebuilt list.
        notifyDataSetChanged();
    }

    public void filterStudent(String charText) {
        // Acts only in mode 12; in any other mode the call does nothing.
        if(value == 12) {
            charText = charText.toLowerCase(Locale.getDefault());
            data.clear();
            if (charText.length() == 0) {
                data.addAll(arraylist);
            } else {
                for (DataModel wp : arraylist) {
                    // Keeps a row when either its name or its register number contains the query.
                    // For example, "12" keeps every register number containing 12. Both getters
                    // must be non-null for each row, or toLowerCase throws.
                    if (wp.getStudentName().toLowerCase(Locale.getDefault()).contains(charText) ||
                            wp.getStudentRegisterNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                        data.add(wp);
                    }
                }
            }
            // Rebinds every row after the rebuild, as in filter.
            notifyDataSetChanged();
        }
    }


}
