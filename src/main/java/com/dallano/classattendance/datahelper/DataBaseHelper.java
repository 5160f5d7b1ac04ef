/*
 * Stores the attendance app's data in a local SQLite database: user accounts, student records,
 * daily attendance records and a separate timetable table for each weekday. Every query, insert,
 * update or delete method gets the database from the helper, runs its statements and closes the
 * database before returning, so no handle is shared between calls and the next call reopens it.
 * Attendance rows keep per-student marks as a JSON array string in their last column, and the
 * report and lookup methods expand that array into one DataModel per student entry. The weekday
 * methods come in create, read-all and delete sets that differ only in table and column names.
 */
package com.dallano.classattendance.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.dallano.classattendance.model.DataModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclassing SQLiteOpenHelper lets Android call onCreate when the database file does not exist
 * and onUpgrade when DATABASE_VERSION is above the stored version. Both callbacks run on the first
 * getWritableDatabase call, not at construction.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the helper run onUpgrade on devices that already hold an older
     * database.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "AttendanceDB";

    /**
     * Table names are joined directly into SQL text, so they must stay plain identifiers without
     * spaces or quotes.
     */
    private static final String TABLE_USER = "userTable";
    private static final String TABLE_STUDENT = "studentTable";
    private static final String TABLE_ATTENDANCE = "attendanceTable";
    private static final String TABLE_MONDAY_TABLE = "table_monday_table";
    private static final String TABLE_TUESDAY_TABLE = "table_tuesday_table";
    private static final String TABLE_WEDNESDAY_TABLE = "table_wednesday_table";
    private static final String TABLE_THURSDAY_TABLE = "table_thursday_table";
    private static final String TABLE_FRIDAY_TABLE = "table_friday_table";
    private static final String TABLE_SATURDAY_TABLE = "table_saturday_table";
    private static final String TABLE_SUNDAY_TABLE = "table_sunday_table";


    /**
     * KEY_ID, KEY_STUDENT_ID and KEY_ATTENDANCE_ID all hold "id", which is why getStudent and
     * deleteStudent can filter the student table with KEY_ID.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_USERNAME = "userName";
    /**
     * KEY_MOBILE_NO has the same value as KEY_STUDENT_MOBILE_NO, so createStudent and
     * updateStudent, which put KEY_MOBILE_NO, still fill the student table's mobileNumber column.
     */
    private static final String KEY_MOBILE_NO = "mobileNumber";
    private static final String KEY_REGISTER_FOR = "registerFor";

    private static final String KEY_STUDENT_ID = "id";
    private static final String KEY_STUDENT_NAME = "studentName";
    private static final String KEY_REGISTER_NO = "registerNo";
    private static final String KEY_DOB = "dob";
    private static final String KEY_FATHER_NAME = "fatherName";
    private static final String KEY_STUDENT_MOBILE_NO = "mobileNumber";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_BLOOD_GROUP = "bloodGroup";
    private static final String KEY_CLASS = "classDetail";
    private static final String KEY_SECTION = "section";

    /**
     * Column order follows CREATE_ATTENDANCE_TABLE, and the readers depend on it by index: 0 id, 1
     * date, 2 class, 3 section, 4 strength, 5 present, 6 leave, 7 absent, 8 the JSON list.
     */
    private static final String KEY_ATTENDANCE_ID = "id";
    private static final String KEY_ATTENDANCE_DATE = "attendanceDate";
    private static final String KEY_ATTENDANCE_CLASS = "attendanceClass";
    private static final String KEY_ATTENDANCE_SECTION = "attendanceSection";
    private static final String KEY_ATTENDANCE_STRENGTH = "attendanceStrength";
    private static final String KEY_ATTENDANCE_PRESENT = "attendancePresent";
    private static final String KEY_ATTENDANCE_LEAVE = "attendanceLeave";
    private static final String KEY_ATTENDANCE_ABSENT = "attendanceAbsent";
    /**
     * Holds the JSON array text written by createAttendance and parsed by getReportData,
     * getReportDataById and getAttendanceData.
     */
    private static final String KEY_ATTENDANCE_LIST_DATA = "attendanceListData";

    /**
     * All seven weekday id constants resolve to the same column name, so every weekday table has a
     * key_table_id primary key and the update and delete filters have the same form for each day.
     */
    private static final String KEY_MONDAY_ID = "key_table_id";
    private static final String KEY_TUESDAY_ID = "key_table_id";
    private static final String KEY_WEDNESDAY_ID = "key_table_id";
    private static final String KEY_THURSDAY_ID = "key_table_id";
    private static final String KEY_FRIDAY_ID = "key_table_id";
    private static final String KEY_SATURDAY_ID = "key_table_id";
    private static final String KEY_SUNDAY_ID = "key_table_id";

    /**
     * Each weekday table has one text column for the entry plus start and end time columns, which
     * the readers take from positions 1, 2 and 3.
     */
    private static final String KEY_MONDAY = "key_monday";
    private static final String KEY_TUESDAY = "key_tuesday";
    private static final String KEY_WEDNESDAY = "key_wednesday";
    private static final String KEY_THURSDAY = "key_thursday";
    private static final String KEY_FRIDAY = "key_friday";
    private static final String KEY_SATURDAY = "key_saturday";
    private static final String KEY_SUNDAY = "key_sunday";

    private static final String KEY_START_TIME_MONDAY = "key_start_time_monday";
    private static final String KEY_START_TIME_TUESDAY = "key_start_time_tuesday";
    private static final String KEY_START_TIME_WEDNESDAY = "key_start_time_wednesday";
    private static final String KEY_START_TIME_THURSDAY = "key_start_time_thursday";
    private static final String KEY_START_TIME_FRIDAY = "key_start_time_friday";
    private static final String KEY_START_TIME_SATURDAY = "key_start_time_saturday";
    private static final String KEY_START_TIME_SUNDAY = "key_start_time_sunday";
    private static final String KEY_END_TIME_MONDAY = "key_end_time_monday";
    private static final String KEY_END_TIME_TUESDAY = "key_end_time_tuesday";
    private static final String KEY_END_TIME_WEDNESDAY = "key_end_time_wednesday";
    private static final String KEY_END_TIME_THURSDAY = "key_end_time_thursday";
    private static final String KEY_END_TIME_FRIDAY = "key_end_time_friday";
    private static final String KEY_END_TIME_SATURDAY = "key_end_time_saturday";
    private static final String KEY_END_TIME_SUNDAY = "key_end_time_sunday";
    /**
     * Used only to show Toast messages when createUser or createStudent find a duplicate.
     */
    private Context context;

    /**
     * The super constructor does not open the file, so onCreate or onUpgrade run on the first
     * getWritableDatabase call made by any method below.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * These CREATE statements are instance fields built from the constants when the helper is
     * constructed, and onCreate and onUpgrade both use them.
     */
    String CREATE_USER_TABLE = "CREATE TABLE " + TABLE_USER + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_EMAIL + " TEXT,"
            + KEY_PASSWORD + " TEXT," + KEY_USERNAME + " TEXT," + KEY_MOBILE_NO + " TEXT," + KEY_REGISTER_FOR + " TEXT)";

    /**
     * Column positions 0 to 9 are id, name, register number, dob, father name, mobile, address,
     * blood group, class and section. getStudent, getAllStudentData, getAllStudentClassSection and
     * getAttendance read the columns by these indexes.
     */
    String CREATE_STUDENT_TABLE = "CREATE TABLE " + TABLE_STUDENT + "(" + KEY_STUDENT_ID + " INTEGER PRIMARY KEY," + KEY_STUDENT_NAME + " TEXT,"
            + KEY_REGISTER_NO + " TEXT," + KEY_DOB + " TEXT," + KEY_FATHER_NAME + " TEXT," + KEY_STUDENT_MOBILE_NO + " TEXT," + KEY_ADDRESS + " TEXT,"
            + KEY_BLOOD_GROUP + " TEXT," + KEY_CLASS + " TEXT," + KEY_SECTION + " TEXT)";

    /**
     * Strength and the present, leave and absent counts are stored as TEXT, so they come back as
     * strings and SQL compares them as text.
     */
    String CREATE_ATTENDANCE_TABLE = "CREATE TABLE " + TABLE_ATTENDANCE + "(" + KEY_ATTENDANCE_ID + " INTEGER PRIMARY KEY," + KEY_ATTENDANCE_DATE + " TEXT,"
            + KEY_ATTENDANCE_CLASS + " TEXT," + KEY_ATTENDANCE_SECTION + " TEXT," + KEY_ATTENDANCE_STRENGTH + " TEXT," + KEY_ATTENDANCE_PRESENT + " TEXT," +
            KEY_ATTENDANCE_LEAVE + " TEXT," + KEY_ATTENDANCE_ABSENT + " TEXT," + KEY_ATTENDANCE_LIST_DATA + " TEXT)";

    String CREATE_MONDAY_TABLE = "CREATE TABLE " + TABLE_MONDAY_TABLE + "(" + KEY_MONDAY_ID + " INTEGER PRIMARY KEY," + KEY_MONDAY + " TEXT,"
            + KEY_START_TIME_MONDAY + " TEXT," + KEY_END_TIME_MONDAY + " TEXT)";

    String CREATE_TUESDAY_TABLE = "CREATE TABLE " + TABLE_TUESDAY_TABLE + "(" + KEY_TUESDAY_ID + " INTEGER PRIMARY KEY," + KEY_TUESDAY + " TEXT,"
            + KEY_START_TIME_TUESDAY + " TEXT," + KEY_END_TIME_TUESDAY + " TEXT)";

    String CREATE_WEDNESDAY_TABLE = "CREATE TABLE " + TABLE_WEDNESDAY_TABLE + "(" + KEY_WEDNESDAY_ID + " INTEGER PRIMARY KEY," + KEY_WEDNESDAY + " TEXT,"
            + KEY_START_TIME_WEDNESDAY + " TEXT," + KEY_END_TIME_WEDNESDAY + " TEXT)";

    String CREATE_THURSDAY_TABLE = "CREATE TABLE " + TABLE_THURSDAY_TABLE + "(" + KEY_THURSDAY_ID + " INTEGER PRIMARY KEY," + KEY_THURSDAY + " TEXT,"
            + KEY_START_TIME_THURSDAY + " TEXT," + KEY_END_TIME_THURSDAY + " TEXT)";

    String CREATE_FRIDAY_TABLE = "CREATE TABLE " + TABLE_FRIDAY_TABLE + "(" + KEY_FRIDAY_ID + " INTEGER PRIMARY KEY," + KEY_FRIDAY + " TEXT,"
            + KEY_START_TIME_FRIDAY + " TEXT," + KEY_END_TIME_FRIDAY + " TEXT)";

    String CREATE_SATURDAY_TABLE = "CREATE TABLE " + TABLE_SATURDAY_TABLE + "(" + KEY_SATURDAY_ID + " INTEGER PRIMARY KEY," + KEY_SATURDAY + " TEXT,"
            + KEY_START_TIME_SATURDAY + " TEXT," + KEY_END_TIME_SATURDAY + " TEXT)";

    String CREATE_SUNDAY_TABLE = "CREATE TABLE " + TABLE_SUNDAY_TABLE + "(" + KEY_SUNDAY_ID + " INTEGER PRIMARY KEY," + KEY_SUNDAY + " TEXT,"
            + KEY_START_TIME_SUNDAY + " TEXT," + KEY_END_TIME_SUNDAY + " TEXT)";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs once for a new database file and creates all ten tables. Each id column is INTEGER
        // PRIMARY KEY, so SQLite assigns the row id whenever an insert leaves it out.
        sqLiteDatabase.execSQL(CREATE_USER_TABLE);
        sqLiteDatabase.execSQL(CREATE_STUDENT_TABLE);
        sqLiteDatabase.execSQL(CREATE_ATTENDANCE_TABLE);
        sqLiteDatabase.execSQL(CREATE_MONDAY_TABLE);
        sqLiteDatabase.execSQL(CREATE_TUESDAY_TABLE);
        sqLiteDatabase.execSQL(CREATE_WEDNESDAY_TABLE);
        sqLiteDatabase.execSQL(CREATE_THURSDAY_TABLE);
        sqLiteDatabase.execSQL(CREATE_FRIDAY_TABLE);
        sqLiteDatabase.execSQL(CREATE_SATURDAY_TABLE);
        sqLiteDatabase.execSQL(CREATE_SUNDAY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Creates only the seven weekday tables and leaves the user, student and attendance tables
        // as they are. The statements have no IF NOT EXISTS, so they assume the older database has
        // no weekday tables yet.
        if (newVersion > oldVersion) {
            sqLiteDatabase.execSQL(CREATE_MONDAY_TABLE);
            sqLiteDatabase.execSQL(CREATE_TUESDAY_TABLE);
            sqLiteDatabase.execSQL(CREATE_WEDNESDAY_TABLE);
            sqLiteDatabase.execSQL(CREATE_THURSDAY_TABLE);
            sqLiteDatabase.execSQL(CREATE_FRIDAY_TABLE);
            sqLiteDatabase.execSQL(CREATE_SATURDAY_TABLE);
            sqLiteDatabase.execSQL(CREATE_SUNDAY_TABLE);
        }
    }


    /**
     * Builds a flat report of every student entry in the given class and section whose attendance
     * date lies between startDate and endDate inclusive. BETWEEN compares the TEXT dates as
     * strings, so the range only makes sense if the stored date format sorts in calendar order.
     * Each matching attendance row becomes one DataModel per element of its JSON list, and each
     * model carries that row's id, date, class, section and counts. For example, two matching rows
     * with 30 entries each give 60 models.
     */
    public ArrayList<DataModel> getReportData(String startDate, String endDate, String selectedClass, String selectedSection) {
        ArrayList<DataModel> list = new ArrayList<>();
        // A writable handle is used even for reading. It is closed before the method returns, so
        // no handle outlives the call.
        SQLiteDatabase db = this.getWritableDatabase();
        // Values are bound through ? placeholders, so quotes in class or section text are not read
        // as SQL. String.valueOf turns a null argument into the text "null", which matches only a
        // stored "null".
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_ATTENDANCE + " WHERE " + KEY_ATTENDANCE_DATE + " BETWEEN ? AND ? AND "
                + KEY_ATTENDANCE_CLASS + "=? AND " + KEY_ATTENDANCE_SECTION + "=?",
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(selectedClass), String.valueOf(selectedSection)});
        // An empty result skips the loop and the method returns an empty list.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    // The flags are reassigned for each JSON element, so each model gets that
                    // element's own values.
                    boolean presentAll = false, absent = false, leave = false, present = false;
                    try {
                        // Column 8 is the JSON list. If the list cannot be parsed, the whole row
                        // is skipped. If a later element is not an object, entries added before it
                        // stay in the list and the rest of that row is dropped. In both cases the
                        // outer loop moves on to the next row.
                        JSONArray array = new JSONArray(c.getString(8));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // optString and optBoolean return an empty string and false for
                            // missing keys, so an entry with a missing flag reads as false instead
                            // of raising an error.
                            String attendanceRegNo = object.optString("attendanceRegNo");
                            String attendanceStudentName = object.optString("attendanceStudentName");
                            presentAll = object.optBoolean("attendancePresentAll");
                            absent = object.optBoolean("attendance_absent");
                            leave = object.optBoolean("attendance_leave");
                            present = object.optBoolean("attendance_present");
                            // Column 0 is parsed with Integer.valueOf. The INTEGER PRIMARY KEY
                            // column returns digit text, so the parse succeeds.
                            list.add(new DataModel(Integer.valueOf(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                                    c.getString(5), c.getString(6), c.getString(7), attendanceRegNo, attendanceStudentName, present, leave, absent, presentAll));

                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed. The caller gets whatever was collected
                        // and cannot tell that a row was skipped.
                        e.printStackTrace();
                    }

                } while (c.moveToNext());
            }
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Runs the same query as getReportData, but filters by register number in Java while scanning
     * each row's JSON list, not in SQL. The scan stops at the first entry whose attendanceRegNo
     * equals studentRegNo, so each attendance row adds at most one model. For example, five rows
     * in range where the student appears in four give four models.
     */
    public ArrayList<DataModel> getReportDataById(String startDate, String endDate, String selectedClass, String selectedSection, String studentRegNo) {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_ATTENDANCE + " WHERE " + KEY_ATTENDANCE_DATE + " BETWEEN ? AND ? AND "
                + KEY_ATTENDANCE_CLASS + "=? AND " + KEY_ATTENDANCE_SECTION + "=?",
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(selectedClass), String.valueOf(selectedSection)});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    boolean presentAll = false, absent = false, leave = false, present = false;
                    try {
                        JSONArray array = new JSONArray(c.getString(8));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String attendanceRegNo = object.optString("attendanceRegNo");
                            String attendanceStudentName = object.optString("attendanceStudentName");
                            presentAll = object.optBoolean("attendancePresentAll");
                            absent = object.optBoolean("attendance_absent");
                            leave = object.optBoolean("attendance_leave");
                            present = object.optBoolean("attendance_present");
                            // equals is called on the parsed value, which optString does not
                            // return as null, so a null studentRegNo matches nothing.
                            if (attendanceRegNo.equals(studentRegNo)) {
                                list.add(new DataModel(Integer.valueOf(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                                        c.getString(5), c.getString(6), c.getString(7), attendanceRegNo, attendanceStudentName, present, leave, absent, presentAll));
                                // Because the scan stops here, a later entry for the same student
                                // in the same list is ignored.
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } while (c.moveToNext());
            }
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Deletes the Monday timetable row whose key_table_id equals id. An id that matches nothing
     * deletes zero rows, and the caller is not told because the returned count is discarded. The
     * other weekday deletes follow the same pattern.
     */
    public void deleteMonday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MONDAY_TABLE, DataBaseHelper.KEY_MONDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    public void deleteTuesday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TUESDAY_TABLE, DataBaseHelper.KEY_TUESDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    public void deleteWednesday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WEDNESDAY_TABLE, DataBaseHelper.KEY_WEDNESDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    public void deleteThursday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_THURSDAY_TABLE, DataBaseHelper.KEY_THURSDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    public void deleteFriday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FRIDAY_TABLE, DataBaseHelper.KEY_FRIDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    public void deleteSaturday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SATURDAY_TABLE, DataBaseHelper.KEY_SATURDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    public void deleteSunday(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SUNDAY_TABLE, DataBaseHelper.KEY_SUNDAY_ID + " = ?", new String[]{id});
        db.close();
    }

    /**
     * Saves one Monday timetable entry as an upsert keyed on getTimeTableId. A positive id updates
     * that row and returns the number of rows changed: 1 if the row exists, 0 if not. An id of
     * zero or less inserts a new row and returns its row id, or -1 if the insert fails. The result
     * therefore means different things in the two branches: updating id 3 returns 1, while an
     * insert returns the new id, such as 4.
     */
    public long createMondayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_MONDAY, model.getMonday());
        values.put(KEY_START_TIME_MONDAY, model.getStartTime());
        values.put(KEY_END_TIME_MONDAY, model.getEndTime());
        long insert;
        // An entry that has never been saved has to carry an id of 0 or less to take the insert
        // branch.
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_MONDAY_TABLE, values, KEY_MONDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_MONDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }

    /**
     * Returns every Monday row in the order SQLite yields them, which is not fixed without ORDER
     * BY. Positions 0 to 3 map to id, entry, start time and end time, and an empty table gives an
     * empty list.
     */
    public ArrayList<DataModel> getAllMondayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_MONDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // The key column is text of an INTEGER PRIMARY KEY, so Integer.parseInt receives
                // digits.
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setMonday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Same as getAllMondayData for the Tuesday table, filling setTuesday instead of setMonday. The
     * remaining days repeat this pattern with their own table and setter.
     */
    public ArrayList<DataModel> getAllTuesdayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_TUESDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setTuesday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    public ArrayList<DataModel> getAllWednesdayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_WEDNESDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setWednesday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    public ArrayList<DataModel> getAllThursdayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_THURSDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setThursday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    public ArrayList<DataModel> getAllFridayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_FRIDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setFriday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    public ArrayList<DataModel> getAllSaturdayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_SATURDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setSaturday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    public ArrayList<DataModel> getAllSundayData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_SUNDAY_TABLE, null);
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTimeTableId(Integer.parseInt(c.getString(0)));
                model.setSunday(c.getString(1));
                model.setStartTime(c.getString(2));
                model.setEndTime(c.getString(3));
                list.add(model);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Follows the same upsert rule as createMondayTable: an update returns a count of changed
     * rows, and an insert returns a row id or -1. The remaining create methods repeat this rule
     * for their own tables.
     */
    public long createTuesdayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TUESDAY, model.getTuesday());
        values.put(KEY_START_TIME_TUESDAY, model.getStartTime());
        values.put(KEY_END_TIME_TUESDAY, model.getEndTime());
        long insert;
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_TUESDAY_TABLE, values, KEY_TUESDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_TUESDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }

    public long createWednesdayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WEDNESDAY, model.getWednesday());
        values.put(KEY_START_TIME_WEDNESDAY, model.getStartTime());
        values.put(KEY_END_TIME_WEDNESDAY, model.getEndTime());
        long insert;
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_WEDNESDAY_TABLE, values, KEY_WEDNESDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_WEDNESDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }

    public long createThursdayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_THURSDAY, model.getThursday());
        values.put(KEY_START_TIME_THURSDAY, model.getStartTime());
        values.put(KEY_END_TIME_THURSDAY, model.getEndTime());
        long insert;
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_THURSDAY_TABLE, values, KEY_THURSDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_THURSDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }

    public long createFridayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_FRIDAY, model.getFriday());
        values.put(KEY_START_TIME_FRIDAY, model.getStartTime());
        values.put(KEY_END_TIME_FRIDAY, model.getEndTime());
        long insert;
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_FRIDAY_TABLE, values, KEY_FRIDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_FRIDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }

    public long createSaturdayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SATURDAY, model.getSaturday());
        values.put(KEY_START_TIME_SATURDAY, model.getStartTime());
        values.put(KEY_END_TIME_SATURDAY, model.getEndTime());
        long insert;
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_SATURDAY_TABLE, values, KEY_SATURDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_SATURDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }

    public long createSundayTable(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SUNDAY, model.getSunday());
        values.put(KEY_START_TIME_SUNDAY, model.getStartTime());
        values.put(KEY_END_TIME_SUNDAY, model.getEndTime());
        long insert;
        if (model.getTimeTableId() > 0) {
            insert = db.update(TABLE_SUNDAY_TABLE, values, KEY_SUNDAY_ID + " = ?", new String[]{String.valueOf(model.getTimeTableId())});
        } else {
            insert = db.insert(TABLE_SUNDAY_TABLE, null, values);
        }
        db.close();
        return insert;
    }


    /**
     * Registers a user only if no row in the user table has the same email. On a duplicate it
     * shows a Toast through the stored context and returns -1, the same value db.insert returns on
     * failure, so the result does not tell the two cases apart. The match is exact text equality,
     * so addresses that differ only in letter case count as different.
     */
    public long createUser(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_EMAIL, model.getRegisterEmail());
        // The password is stored as passed in. checkLogin later compares against this value and
        // forgotPassword returns it.
        values.put(KEY_PASSWORD, model.getResiterPassword());
        values.put(KEY_USERNAME, model.getRegisterUserName());
        values.put(KEY_MOBILE_NO, model.getRegisterMobileNo());
        values.put(KEY_REGISTER_FOR, model.getRegisterFor());
        // Starts at -1 so the duplicate branch returns it unchanged.
        long insert = -1;
        // Only the row count of this query is used. The selected column itself is never read.
        Cursor c = db.rawQuery("SELECT email FROM " + TABLE_USER + " WHERE email=?", new String[]{String.valueOf(model.getRegisterEmail())});
        if (c.getCount() > 0)
            Toast.makeText(context, "Email already exist please choose different", Toast.LENGTH_SHORT).show();
        else {
            insert = db.insert(TABLE_USER, null, values);
        }
        c.close();
        db.close();
        return insert;
    }

    /**
     * Inserts a student only when no existing row has the same register number; otherwise it shows
     * a Toast and returns -1. The id column is left out of values so SQLite assigns it.
     */
    public long createStudent(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STUDENT_NAME, model.getStudentName());
        values.put(KEY_REGISTER_NO, model.getStudentRegisterNo());
        values.put(KEY_DOB, model.getStudentDob());
        values.put(KEY_FATHER_NAME, model.getStudentFatherName());
        values.put(KEY_MOBILE_NO, model.getStudentMobileNo());
        values.put(KEY_ADDRESS, model.getStudentAddress());
        values.put(KEY_BLOOD_GROUP, model.getStudentSpBlood());
        values.put(KEY_CLASS, model.getStudentSpClass());
        values.put(KEY_SECTION, model.getStudentSpSection());
        long insert = -1;
        Cursor c = db.rawQuery("SELECT " + KEY_REGISTER_NO + " FROM " + TABLE_STUDENT + " WHERE " + KEY_REGISTER_NO + "=?", new String[]{String.valueOf(model.getStudentRegisterNo())});
        if (c.getCount() > 0)
            Toast.makeText(context, "RegisterNo already exist please choose different", Toast.LENGTH_SHORT).show();
        else {
            insert = db.insert(TABLE_STUDENT, null, values);
        }
        c.close();
        db.close();
        return insert;
    }

    /**
     * Rewrites every student column for the row whose id equals getStudentId and returns the
     * number of rows changed, which is 0 when the id is not found. No duplicate check on the
     * register number runs here; the row is matched by id alone.
     */
    public long updateStudent(DataModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STUDENT_NAME, model.getStudentName());
        values.put(KEY_REGISTER_NO, model.getStudentRegisterNo());
        values.put(KEY_DOB, model.getStudentDob());
        values.put(KEY_FATHER_NAME, model.getStudentFatherName());
        values.put(KEY_MOBILE_NO, model.getStudentMobileNo());
        values.put(KEY_ADDRESS, model.getStudentAddress());
        values.put(KEY_BLOOD_GROUP, model.getStudentSpBlood());
        values.put(KEY_CLASS, model.getStudentSpClass());
        values.put(KEY_SECTION, model.getStudentSpSection());
        long insert = db.update(TABLE_STUDENT, values, KEY_STUDENT_ID + " = ?", new String[]{String.valueOf(model.getStudentId())});
        db.close();
        return insert;
    }

    /**
     * Returns the student with the given id, or null when none matches. The loop keeps the last
     * row read, and since id is the primary key there is at most one. The ten constructor
     * arguments follow the column positions listed at CREATE_STUDENT_TABLE.
     */
    public DataModel getStudent(String studentId) {
        DataModel result = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_STUDENT + " WHERE " + KEY_ID + "=?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(studentId)});
        if (c.moveToFirst()) {
            do {
                result = new DataModel(Integer.parseInt(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4)
                        , c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9));
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return result;
    }

    /**
     * Removes the student whose id matches. An unknown id deletes nothing, and no result is
     * returned.
     */
    public void deleteStudent(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_STUDENT, DataBaseHelper.KEY_ID + " = ?", new String[]{id});
        db.close();
    }

    /**
     * Runs against TABLE_STUDENT and removes, in one statement, every student row whose class and
     * section both match. Attendance rows are not touched.
     */
    public void deleteAttendanceAll(String studentClass, String studentSection) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_STUDENT, DataBaseHelper.KEY_CLASS + " = ? AND " + DataBaseHelper.KEY_SECTION + " = ?", new String[]{studentClass, studentSection});
        db.close();
    }

    /**
     * Returns full student models for one class and section, built with the same ten arguments as
     * getStudent. No match gives an empty list.
     */
    public ArrayList<DataModel> getAllStudentClassSection(String fClass, String fSection) {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_STUDENT + " WHERE " + KEY_CLASS + "=? AND " + KEY_SECTION + "=?",
                new String[]{String.valueOf(fClass), String.valueOf(fSection)});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    list.add(new DataModel(Integer.parseInt(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4)
                            , c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
                } while (c.moveToNext());
            }
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Inserts one attendance record and returns the new row id or -1. The day's totals go into
     * their own TEXT columns, and jsonArray is stored as given to become the list the report
     * methods later parse, so its elements need the keys those methods read. A second record for
     * the same date, class and section is also accepted, and getAttendanceData would then return
     * entries from both.
     */
    public long createAttendance(String fDate, String fClass,
                                 String fSection, String fStudentStrength, String fPresentValue, String fLeaveValue, String fAbsentValue,
                                 String jsonArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ATTENDANCE_DATE, fDate);
        values.put(KEY_ATTENDANCE_CLASS, fClass);
        values.put(KEY_ATTENDANCE_SECTION, fSection);
        values.put(KEY_ATTENDANCE_STRENGTH, fStudentStrength);
        values.put(KEY_ATTENDANCE_PRESENT, fPresentValue);
        values.put(KEY_ATTENDANCE_LEAVE, fLeaveValue);
        values.put(KEY_ATTENDANCE_ABSENT, fAbsentValue);
        values.put(KEY_ATTENDANCE_LIST_DATA, jsonArray);
        long insert = db.insert(TABLE_ATTENDANCE, null, values);
        db.close();
        return insert;
    }

    /**
     * Overwrites every column of the attendance row whose id is fAttendanceId and returns the
     * number of rows changed, which is 0 if that id does not exist.
     */
    public long updateAttendance(int fAttendanceId, String fDate, String fClass,
                                 String fSection, String fStudentStrength, String fPresentValue, String fLeaveValue, String fAbsentValue,
                                 String jsonArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ATTENDANCE_DATE, fDate);
        values.put(KEY_ATTENDANCE_CLASS, fClass);
        values.put(KEY_ATTENDANCE_SECTION, fSection);
        values.put(KEY_ATTENDANCE_STRENGTH, fStudentStrength);
        values.put(KEY_ATTENDANCE_PRESENT, fPresentValue);
        values.put(KEY_ATTENDANCE_LEAVE, fLeaveValue);
        values.put(KEY_ATTENDANCE_ABSENT, fAbsentValue);
        values.put(KEY_ATTENDANCE_LIST_DATA, jsonArray);
        long insert = db.update(TABLE_ATTENDANCE, values, KEY_ATTENDANCE_ID + " = ?", new String[]{String.valueOf(fAttendanceId)});
        db.close();
        return insert;
    }

    /**
     * Loads every student row in full, reading columns by the positions of CREATE_STUDENT_TABLE.
     * An empty table gives an empty list.
     */
    public ArrayList<DataModel> getAllStudentData() {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_STUDENT, null);
        if (c.moveToFirst()) {
            do {
                list.add(new DataModel(Integer.parseInt(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4)
                        , c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Reads the students of one class and section but builds the shorter DataModel from name (1),
     * register number (2), class (8) and section (9) plus three false boolean arguments. The id
     * and the other details are not passed on.
     */
    public ArrayList<DataModel> getAttendance(String selectedClass, String selectedSection) {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_STUDENT + " WHERE " + KEY_CLASS + "=? AND " + KEY_SECTION + "=?",
                new String[]{String.valueOf(selectedClass), String.valueOf(selectedSection)});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    list.add(new DataModel(c.getString(1), c.getString(2), c.getString(8), c.getString(9), false, false, false));
                } while (c.moveToNext());
            }
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Works like getReportData but matches one date exactly as text, so the date string must match
     * the one used when the record was created, character for character. Each entry of each
     * matching row's JSON list becomes a model carrying that row's id, which a caller can pass to
     * updateAttendance.
     */
    public ArrayList<DataModel> getAttendanceData(String selectedDate, String selectedClass,
                                                  String selectedSection) {
        ArrayList<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_ATTENDANCE + " WHERE " + KEY_ATTENDANCE_DATE + "=? AND " +
                KEY_ATTENDANCE_CLASS + "=? AND " + KEY_ATTENDANCE_SECTION + "=?",
                new String[]{String.valueOf(selectedDate), String.valueOf(selectedClass), String.valueOf(selectedSection)});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    boolean presentAll = false, absent = false, leave = false, present = false;
                    try {
                        JSONArray array = new JSONArray(c.getString(8));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String attendanceRegNo = object.optString("attendanceRegNo");
                            String attendanceStudentName = object.optString("attendanceStudentName");
                            presentAll = object.optBoolean("attendancePresentAll");
                            absent = object.optBoolean("attendance_absent");
                            leave = object.optBoolean("attendance_leave");
                            present = object.optBoolean("attendance_present");
                            list.add(new DataModel(Integer.valueOf(c.getString(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4)
                                    , c.getString(5), c.getString(6), c.getString(7), attendanceRegNo, attendanceStudentName, present, leave, absent, presentAll));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } while (c.moveToNext());
            }
        }
        db.close();
        c.close();
        return list;
    }

    /**
     * Returns true when at least one user row matches both email and password exactly; SQLite's
     * default = comparison is case-sensitive for both. Only the row count matters, so the selected
     * expression is never read. Both branches close the cursor and the database before returning.
     */
    public boolean checkLogin(String email, String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT email AND password FROM " + TABLE_USER + " WHERE email = ? AND " + KEY_PASSWORD + " = ?",
                new String[]{String.valueOf(email), String.valueOf(password)});
        if (c.getCount() > 0) {
            c.close();
            db.close();
            return true;
        } else {
            c.close();
            db.close();
            return false;
        }
    }

    /**
     * Returns the password column of the last user row with this email, or the text "Invalid
     * Email" when no row matches.
     */
    public String forgotPassword(String email) {
        String result = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_USER + " WHERE email = ?", new String[]{String.valueOf(email)});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    // getColumnIndex finds the column by name, so this read does not depend on
                    // column order, unlike the index-based readers above.
                    result = c.getString(c.getColumnIndex(KEY_PASSWORD));
                } while (c.moveToNext());
            }
        } else {
            result = "Invalid Email";
        }
        db.close();
        c.close();
        return result;
    }
}
