/*
 * Carries rows of four kinds: accounts, students, attendance marks and timetable slots. Each
 * constructor fills just one group and leaves every other field at null, 0 or false. Student and
 * account data are fixed once built, because only the attendance and timetable fields have
 * setters. Timetable rows have no constructor and are filled only through setters.
 */
package com.dallano.classattendance.model;

/**
 * One model for every table: account, student, attendance and timetable rows. DataAdapter stores a
 * day's marks as Gson JSON of these objects and DataBaseHelper reads them back by field name, so
 * the attendance field names must not change.
 */
public class DataModel {

    // account
    private String registerEmail, resiterPassword, registerUserName, registerMobileNo, registerFor;

    // student
    private int studentId;
    /**
     * studentRegisterNo is the value ReportActivity passes when it asks for one student's report.
     */
    private String studentName, studentRegisterNo, studentDob, studentFatherName, studentMobileNo,
            studentAddress, studentSpBlood, studentSpClass, studentSpSection;

    // attendance
    private int attendanceID;
    /**
     * The counts are kept as Strings, not numbers. Strength, present, leave and absent are a
     * record's totals, while attendanceRegNo and attendanceStudentName name the one student a row
     * is about.
     */
    private String attendanceDate, attendanceClass, attendanceSection, attendanceStrength,
            attendancePresent, attendanceLeave, attendanceAbsent, attendanceRegNo, attendanceStudentName;
    /**
     * The three underscore flags are separate booleans; nothing in this class stops more than one
     * of them from being true.
     */
    private boolean attendance_present, attendance_leave, attendance_absent, attendancePresentAll;

    // timetable
    private int timeTableId;
    /**
     * The day fields and the start and end times are plain strings, and this class checks no
     * format on them.
     */
    private String monday, tuesday, wednesday, thursday, friday, saturday, sunday, startTime, endTime;

    /**
     * Leaves every field at its default, the starting point for timetable rows built through
     * setters.
     */
    public DataModel() {
    }

    /**
     * The password is kept exactly as given; the tests create an account this way and log in with
     * the same text.
     */
    public DataModel(String registerEmail, String resiterPassword, String registerUserName,
                     String registerMobileNo, String registerFor) {
        this.registerEmail = registerEmail;
        this.resiterPassword = resiterPassword;
        this.registerUserName = registerUserName;
        this.registerMobileNo = registerMobileNo;
        this.registerFor = registerFor;
    }

    /**
     * A student without a database id; studentId stays 0 here.
     */
    public DataModel(String studentName, String studentRegisterNo, String studentDob, String studentFatherName,
                     String studentMobileNo, String studentAddress, String studentSpBlood, String studentSpClass,
                     String studentSpSection) {
        this.studentName = studentName;
        this.studentRegisterNo = studentRegisterNo;
        this.studentDob = studentDob;
        this.studentFatherName = studentFatherName;
        this.studentMobileNo = studentMobileNo;
        this.studentAddress = studentAddress;
        this.studentSpBlood = studentSpBlood;
        this.studentSpClass = studentSpClass;
        this.studentSpSection = studentSpSection;
    }

    public DataModel(int studentId, String studentName, String studentRegisterNo, String studentDob,
                     String studentFatherName, String studentMobileNo, String studentAddress,
                     String studentSpBlood, String studentSpClass, String studentSpSection) {
        // Delegating keeps the nine student fields assigned in one place, and the id is added
        // afterwards.
        this(studentName, studentRegisterNo, studentDob, studentFatherName, studentMobileNo, studentAddress,
                studentSpBlood, studentSpClass, studentSpSection);
        this.studentId = studentId;
    }

    /**
     * A roster row for a fresh attendance: the student with all three marks.
     */
    public DataModel(String studentName, String studentRegisterNo, String studentSpClass, String studentSpSection,
                     boolean attendance_present, boolean attendance_leave, boolean attendance_absent) {
        this.studentName = studentName;
        this.studentRegisterNo = studentRegisterNo;
        this.studentSpClass = studentSpClass;
        this.studentSpSection = studentSpSection;
        // The three flags are copied as passed in, so the caller decides the starting marks for
        // each student.
        this.attendance_present = attendance_present;
        this.attendance_leave = attendance_leave;
        this.attendance_absent = attendance_absent;
    }

    /**
     * A stored attendance record's totals with one student's marks from its JSON list.
     */
    public DataModel(int attendanceID, String attendanceDate, String attendanceClass, String attendanceSection,
                     String attendanceStrength, String attendancePresent, String attendanceLeave,
                     String attendanceAbsent, String attendanceRegNo, String attendanceStudentName,
                     boolean attendance_present, boolean attendance_leave, boolean attendance_absent,
                     boolean attendancePresentAll) {
        // Fills only the attendance group; the student and timetable fields stay unset on these
        // rows.
        this.attendanceID = attendanceID;
        this.attendanceDate = attendanceDate;
        this.attendanceClass = attendanceClass;
        this.attendanceSection = attendanceSection;
        this.attendanceStrength = attendanceStrength;
        this.attendancePresent = attendancePresent;
        this.attendanceLeave = attendanceLeave;
        this.attendanceAbsent = attendanceAbsent;
        this.attendanceRegNo = attendanceRegNo;
        this.attendanceStudentName = attendanceStudentName;
        this.attendance_present = attendance_present;
        this.attendance_leave = attendance_leave;
        this.attendance_absent = attendance_absent;
        this.attendancePresentAll = attendancePresentAll;
    }

    public String getRegisterEmail() {
        return registerEmail;
    }

    public String getResiterPassword() {
        return resiterPassword;
    }

    public String getRegisterUserName() {
        return registerUserName;
    }

    public String getRegisterMobileNo() {
        return registerMobileNo;
    }

    public String getRegisterFor() {
        return registerFor;
    }

    /**
     * Returns 0 for students built without an id.
     */
    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentRegisterNo() {
        return studentRegisterNo;
    }

    public String getStudentDob() {
        return studentDob;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public String getStudentMobileNo() {
        return studentMobileNo;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public String getStudentSpBlood() {
        return studentSpBlood;
    }

    public String getStudentSpClass() {
        return studentSpClass;
    }

    public String getStudentSpSection() {
        return studentSpSection;
    }

    /**
     * Returns 0 unless the row came from the fourteen-argument constructor.
     */
    public int getAttendanceID() {
        return attendanceID;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceClass() {
        return attendanceClass;
    }

    /**
     * The class and section can be changed after a record is built, unlike the student fields.
     */
    public void setAttendanceClass(String attendanceClass) {
        this.attendanceClass = attendanceClass;
    }

    public String getAttendanceSection() {
        return attendanceSection;
    }

    public void setAttendanceSection(String attendanceSection) {
        this.attendanceSection = attendanceSection;
    }

    public String getAttendancePresent() {
        return attendancePresent;
    }

    public String getAttendanceLeave() {
        return attendanceLeave;
    }

    public String getAttendanceAbsent() {
        return attendanceAbsent;
    }

    public String getAttendanceRegNo() {
        return attendanceRegNo;
    }

    /**
     * The register number and student name can be set afterwards, so one totals record can be
     * pointed at a different student.
     */
    public void setAttendanceRegNo(String attendanceRegNo) {
        this.attendanceRegNo = attendanceRegNo;
    }

    public String getAttendanceStudentName() {
        return attendanceStudentName;
    }

    public void setAttendanceStudentName(String attendanceStudentName) {
        this.attendanceStudentName = attendanceStudentName;
    }

    public void setAttendancePresentAll(boolean attendancePresentAll) {
        this.attendancePresentAll = attendancePresentAll;
    }

    /**
     * The getters take the same underscore names as their fields.
     */
    public boolean isAttendance_present() {
        return attendance_present;
    }

    public void setAttendance_present(boolean attendance_present) {
        this.attendance_present = attendance_present;
    }

    public boolean isAttendance_leave() {
        return attendance_leave;
    }

    public void setAttendance_leave(boolean attendance_leave) {
        this.attendance_leave = attendance_leave;
    }

    public boolean isAttendance_absent() {
        return attendance_absent;
    }

    public void setAttendance_absent(boolean attendance_absent) {
        this.attendance_absent = attendance_absent;
    }

    public int getTimeTableId() {
        return timeTableId;
    }

    /**
     * With no timetable constructor, these setters are the only way timetable fields get values.
     */
    public void setTimeTableId(int timeTableId) {
        this.timeTableId = timeTableId;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The times are stored as whatever text is given; nothing here compares start with end.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
